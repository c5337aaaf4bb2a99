/*
 * Provides a PlatformInterface by passing a Context from its provider to
 * ApiModule.createPlatformInterface. The result is the type ApiManagerFactory takes as its first
 * input. get() resolves the Context and delegates to the static providePlatformInterface.
 */
package app.di.platform;

import android.content.Context;

import com.taldanex.apigen.platform.PlatformInterface;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlatformInterfaceFactory implements Factory<PlatformInterface> {
    public final Provider<Context> contextProvider;
    public final ApiModule module;

    public PlatformInterfaceFactory(ApiModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PlatformInterfaceFactory create(ApiModule module, Provider<Context> contextProvider) {
        return new PlatformInterfaceFactory(module, contextProvider);
    }

    @Override
    public PlatformInterface get() {
        // Each call resolves the Context again and creates a new result through the module.
        return providePlatformInterface(this.module, this.contextProvider.get());
    }

    public static PlatformInterface providePlatformInterface(ApiModule instance, Context context) {
        PlatformInterface platformInterfaceProvidePlatformInterface = instance.createPlatformInterface(context);
        // Rejects a null PlatformInterface with a NullPointerException carrying this message.
        Preconditions.checkNotNull(platformInterfaceProvidePlatformInterface, "Cannot return null from a non-@Nullable @Provides method");
        return platformInterfaceProvidePlatformInterface;
    }
}
