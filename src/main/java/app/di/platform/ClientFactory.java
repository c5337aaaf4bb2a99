package app.di.platform;

import app.network.info.MediaHelper;
import dagger.internal.Preconditions;

public final class ClientFactory {

    public static MediaHelper provideClient(NetworkModule instance, n.s retrofit) {
        MediaHelper mediaHelperProvideClient = instance.createStunService(retrofit);
        Preconditions.checkNotNull(mediaHelperProvideClient, "Cannot return null from a non-@Nullable @Provides method");
        return mediaHelperProvideClient;
    }
}
