/*
 * Provides a PowerManager by giving a Context from its provider to
 * SystemServiceModule.createPowerManager. Its type is what WakeLockFactory takes to build a
 * WakeLock. The static providePowerManager does the creation and the null check, while get() only
 * resolves the Context.
 */
package app.di.platform;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PowerManagerFactory implements Factory<PowerManager> {
    public final Provider<Context> contextProvider;
    public final SystemServiceModule module;

    public PowerManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PowerManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new PowerManagerFactory(module, contextProvider);
    }

    @Override
    public PowerManager get() {
        // Nothing is cached, so both the provider and the module run on each get().
        return providePowerManager(this.module, this.contextProvider.get());
    }

    public static PowerManager providePowerManager(SystemServiceModule instance, Context context) {
        PowerManager powerManagerProvidePowerManager = instance.createPowerManager(context);
        // Throws a NullPointerException if the module returns null.
        Preconditions.checkNotNull(powerManagerProvidePowerManager, "Cannot return null from a non-@Nullable @Provides method");
        return powerManagerProvidePowerManager;
    }
}
