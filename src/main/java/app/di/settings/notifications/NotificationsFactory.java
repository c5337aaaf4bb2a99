/*
 * Dagger Factory that returns a new, argument-free LockInteractorImpl from both create and get.
 */
package app.di.settings.notifications;

import dagger.internal.Factory;

public final class NotificationsFactory implements Factory<LockInteractorImpl> {

    public static LockInteractorImpl create() {
        return new LockInteractorImpl();
    }

    @Override
    public LockInteractorImpl get() {
        return create();
    }
}
