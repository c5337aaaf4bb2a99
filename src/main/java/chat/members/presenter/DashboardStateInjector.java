package chat.members.presenter;

import app.core.call.CallStore;
import app.prefs.AppSettings;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.signal.call.SignalCallService;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;

public final class DashboardStateInjector {
   public static  void setDetailsSource(ChatMembersPresenter instance,CallStore annotation) {
instance.callSingleEntity = annotation;

}

   public static  void setPanel(ChatMembersPresenter instance,SignalCallService annotation) {
instance.callsRepository = annotation;

}

   public static  void setFeature(ChatMembersPresenter instance,ChatProfileRepository annotation) {
instance.chatProfileRepository = annotation;

}

   public static  void setHost(ChatMembersPresenter instance,MessengerGateway annotation) {
instance.chatRepository = annotation;

}

   public static  void setBinder(ChatMembersPresenter instance,ContactProfileRepository annotation) {
instance.contactProfileRepository = annotation;

}

   public static  void setNavigator(ChatMembersPresenter instance,ContactRepository annotation) {
instance.coreStateRepository3 = annotation;

}

   public static  void setTracker(ChatMembersPresenter instance,AppSettings annotation) {
instance.preferences = annotation;

}
}
