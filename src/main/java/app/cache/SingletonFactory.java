/*
 * Dagger factory whose shared INSTANCE returns a brand-new LruCacheRegistry on every get call and
 * keeps no registry of its own.
 */
package app.cache;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<LruCacheRegistry> {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LruCacheRegistry get() {
        return new LruCacheRegistry();
    }
}
