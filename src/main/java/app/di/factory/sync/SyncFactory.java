/*
 * Supplies NotEmpty; create() returns the shared INSTANCE, while each get() makes a new NotEmpty.
 */
package app.di.factory.sync;

import dagger.internal.Factory;

public final class SyncFactory implements Factory<NotEmpty> {
    public static final SyncFactory INSTANCE = new SyncFactory();

    @Override
    public NotEmpty get() {
        return new NotEmpty();
    }

    public static SyncFactory create() {
        return INSTANCE;
    }
}
