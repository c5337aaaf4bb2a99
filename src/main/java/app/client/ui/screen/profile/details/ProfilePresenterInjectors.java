package app.client.ui.screen.profile.details;

import app.chat.profile.details.ChatInfoPresenter;
import app.notification.AppNotifier;

public final class ProfilePresenterInjectors {
    public static void injectAppNotifier(ChatInfoPresenter<?, ?> instance, AppNotifier appNotifier) {
        instance.notificationProvider = appNotifier;
    }
}
