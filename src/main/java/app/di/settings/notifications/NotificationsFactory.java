package app.di.settings.notifications;

import app.di.blockedcontacts.Factory;

public final class NotificationsFactory implements Factory<LockInteractorImpl> {

    public static LockInteractorImpl create() {
        return new LockInteractorImpl();
    }

    @Override
    public LockInteractorImpl get() {
        return create();
    }
}
