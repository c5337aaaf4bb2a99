/*
 * Has a single static helper that gets a Retrofit from NetworkModule.createRetrofit and throws a
 * NullPointerException if it is null.
 */
package app.di.platform;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class SessionFactory {

    public static Retrofit provideSession(NetworkModule instance) {
        Retrofit retrofitProvideSession = instance.createRetrofit();
        Preconditions.checkNotNull(retrofitProvideSession, "Cannot return null from a non-@Nullable @Provides method");
        return retrofitProvideSession;
    }
}
