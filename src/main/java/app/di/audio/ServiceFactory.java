/*
 * Supplies the AudioPlayer from GatewayProvider.create through one shared, stateless factory
 * instance. Each get() calls create again and throws NullPointerException if it returns null.
 */
package app.di.audio;

import app.audio.AudioPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory<AudioPlayer> {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public static AudioPlayer provideService() {
        final AudioPlayer result = GatewayProvider.create();
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ServiceFactory create() {
        return INSTANCE;
    }

    @Override
    public AudioPlayer get() {
        return provideService();
    }
}
