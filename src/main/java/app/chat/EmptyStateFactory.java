/*
 * Supplies presenters for Dagger through one shared factory instance. Each get() call builds a
 * fresh BasePresenterImpl, so nothing is cached.
 */
package app.chat;

import app.base2.BasePresenterImpl;
import dagger.internal.Factory;

public final class EmptyStateFactory implements Factory<BasePresenterImpl> {
    public static final EmptyStateFactory instance;

    static {
        instance = new EmptyStateFactory();
    }

    public static EmptyStateFactory getInstance() {
        return instance;
    }

    @Override
    public BasePresenterImpl get() {
        return new BasePresenterImpl();
    }
}
