/*
 * Supplies a new CallStoreImpl on every get() call. One shared, stateless factory instance is
 * exposed both as INSTANCE and through getInstance().
 */
package app.core.call;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<CallStoreImpl> {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public CallStoreImpl get() {
        return new CallStoreImpl();
    }
}
