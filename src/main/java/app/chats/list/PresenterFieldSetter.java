package app.chats.list;

import app.notification.AppNotifier;

public final class PresenterFieldSetter {
    public static void setTracker(ChatListPresenter chatListPresenter, AppNotifier appNotifier) {
        chatListPresenter.notificationProvider = appNotifier;
    }
}
