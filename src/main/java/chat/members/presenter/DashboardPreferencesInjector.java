package chat.members.presenter;

import app.notification.AppNotifier;

public final class DashboardPreferencesInjector {
   public static  void setPreferences(ChatMembersPresenter2 instance,AppNotifier annotation) {
instance.notificationProvider = annotation;

}
}
