/*
 * Writes ServicePresenter fields directly, under names that differ from the fields: setEventSink
 * stores a CoreController in interactor, setNotifier stores an AppNotifier in
 * notificationProvider, and setLogger stores a ChatEventSink in service.
 */
package app.core.notify;

import app.chat.api.ChatEventSink;
import app.core.service.CoreController;
import app.notification.AppNotifier;

public final class PlainInjector {
    public static void setEventSink(ServicePresenter instance, CoreController interactor) {
        instance.interactor = interactor;
    }

    public static void setNotifier(ServicePresenter instance, AppNotifier notificationProvider) {
        instance.notificationProvider = notificationProvider;
    }

    public static void setLogger(ServicePresenter instance, ChatEventSink service) {
        instance.service = service;
    }
}
