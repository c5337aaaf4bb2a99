package app.di.platform;

import dagger.internal.Preconditions;

public final class SessionFactory {

    public static n.s provideSession(NetworkModule instance) {
        n.s retrofitProvideSession = instance.createRetrofit();
        Preconditions.checkNotNull(retrofitProvideSession, "Cannot return null from a non-@Nullable @Provides method");
        return retrofitProvideSession;
    }
}
