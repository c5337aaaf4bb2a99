/*
 * Builds an ApiManager by taking a PlatformInterface and a PlatformAudioInfo from their providers
 * and passing both to ApiModule.createApiManager. get() resolves the providers on each call. The
 * static provideApiManager does the building and the null check, and it can also be called
 * directly with values already resolved.
 */
package app.di.platform;

import com.taldanex.apigen.iface.ApiManager;
import com.taldanex.apigen.platform.PlatformAudioInfo;
import com.taldanex.apigen.platform.PlatformInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiManagerFactory implements Factory<ApiManager> {
    public final Provider<PlatformInterface> interfaceProvider;
    public final Provider<PlatformAudioInfo> audioInfoProvider;
    public final ApiModule module;

    public ApiManagerFactory(ApiModule module, Provider<PlatformInterface> interfaceProvider, Provider<PlatformAudioInfo> audioInfoProvider) {
        this.module = module;
        this.interfaceProvider = interfaceProvider;
        this.audioInfoProvider = audioInfoProvider;
    }

    public static ApiManagerFactory create(ApiModule module, Provider<PlatformInterface> interfaceProvider, Provider<PlatformAudioInfo> audioInfoProvider) {
        return new ApiManagerFactory(module, interfaceProvider, audioInfoProvider);
    }

    @Override
    public ApiManager get() {
        // Each get() calls both providers and createApiManager again, because this factory keeps
        // no result of its own.
        return provideApiManager(this.module, this.interfaceProvider.get(), this.audioInfoProvider.get());
    }

    public static ApiManager provideApiManager(ApiModule instance, PlatformInterface platformInterface, PlatformAudioInfo audioInfo) {
        ApiManager apiManagerProvideApiManager = instance.createApiManager(platformInterface, audioInfo);
        // If the module returns null, this throws a NullPointerException with this message, so the
        // null never reaches the caller.
        Preconditions.checkNotNull(apiManagerProvideApiManager, "Cannot return null from a non-@Nullable @Provides method");
        return apiManagerProvideApiManager;
    }
}
