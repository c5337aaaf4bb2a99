/*
 * Supplies CheckStub; the factory is the single INSTANCE from create(), and every get() makes a
 * new CheckStub.
 */
package app.core.check;

import dagger.internal.Factory;

public final class MediaFactory implements Factory<CheckStub> {
    public static final MediaFactory INSTANCE = new MediaFactory();

    @Override
    public CheckStub get() {
        return new CheckStub();
    }

    public static MediaFactory create() {
        return INSTANCE;
    }
}
