/*
 * Supplies ServicePresenter with no dependencies: both create and get return a new instance from
 * the no-argument constructor.
 */
package app.core.notify;

import dagger.internal.Factory;

public final class PlainFactory implements Factory<ServicePresenter> {
    public static ServicePresenter create() {
        return new ServicePresenter();
    }

    @Override
    public ServicePresenter get() {
        return new ServicePresenter();
    }
}
