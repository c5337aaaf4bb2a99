/*
 * Supplies AlwaysReady; create() gives the one shared factory, and each get() constructs a new
 * AlwaysReady.
 */
package app.di.factory.camera;

import dagger.internal.Factory;

public final class CameraFactory implements Factory<AlwaysReady> {
    public static final CameraFactory INSTANCE = new CameraFactory();

    @Override
    public AlwaysReady get() {
        return new AlwaysReady();
    }

    public static CameraFactory create() {
        return INSTANCE;
    }
}
