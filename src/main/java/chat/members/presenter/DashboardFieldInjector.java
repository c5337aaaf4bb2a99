package chat.members.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.call.settings.SettingsSource;

public final class DashboardFieldInjector {
   public static  void setSection(MembersChatFragment instance,SettingsSource annotation) {
instance.chatRepository = annotation;

}

   public static  void setAdapter(MembersChatFragment instance,MemberListAdapter annotation) {
instance.membersAdapter = annotation;

}

   public static  void setLayoutManager(MembersChatFragment instance,LinearLayoutManager annotation) {
instance.membersLayoutManager = annotation;

}
}
