package app.core.features.single.profile.details;

import app.notification.AppNotifier;

public final class ChatInfoPresenterMembersInjector {
  public static <V extends BaseView, I extends BaseNavigator> void injectNotificationProvider(
      ChatInfoPresenter<V, I> instance, AppNotifier notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }
}
