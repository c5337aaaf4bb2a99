/*
 * Dagger Factory that returns a new, argument-free LockPresenterImpl from both create and get.
 */
package app.di.settings.notifications;

import dagger.internal.Factory;

public final class NotificationsAdapterFactory implements Factory<LockPresenterImpl> {

    public static LockPresenterImpl create() {
        return new LockPresenterImpl();
    }

    @Override
    public LockPresenterImpl get() {
        return create();
    }
}
