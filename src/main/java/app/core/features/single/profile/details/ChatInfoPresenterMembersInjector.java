/*
 * Stores an AppNotifier in the notificationProvider field of a ChatInfoPresenter for any view and
 * navigator type parameters, with no check or copy.
 */
package app.core.features.single.profile.details;

import app.notification.AppNotifier;
import app.chat.profile.details.BaseNavigator;
import app.chat.profile.details.BaseView;
import app.chat.profile.details.ChatInfoPresenter;

public final class ChatInfoPresenterMembersInjector {
  public static <V extends BaseView, I extends BaseNavigator> void injectNotificationProvider(
      ChatInfoPresenter<V, I> instance, AppNotifier notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }
}
