/*
 * Has a single static helper that asks NetworkModule.createStunService for a MediaHelper built
 * from the given Retrofit and rejects a null result.
 */
package app.di.platform;

import app.network.info.MediaHelper;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ClientFactory {

    public static MediaHelper provideClient(NetworkModule instance, Retrofit retrofit) {
        MediaHelper mediaHelperProvideClient = instance.createStunService(retrofit);
        Preconditions.checkNotNull(mediaHelperProvideClient, "Cannot return null from a non-@Nullable @Provides method");
        return mediaHelperProvideClient;
    }
}
