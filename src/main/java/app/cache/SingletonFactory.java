package app.cache;

public final class SingletonFactory implements f.c.c_2<LruCacheRegistry> {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    public static SingletonFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LruCacheRegistry get() {
        return new LruCacheRegistry();
    }
}
