/*
 * Provides a PowerManager.WakeLock by handing a PowerManager from its provider to
 * SystemServiceModule.createWakeLock. Unlike the other system-service factories in this package,
 * it needs a PowerManager rather than a Context.
 */
package app.di.platform;

import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WakeLockFactory implements Factory<PowerManager.WakeLock> {
    public final Provider<PowerManager> managerProvider;
    public final SystemServiceModule module;

    public WakeLockFactory(SystemServiceModule module, Provider<PowerManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    public static WakeLockFactory create(SystemServiceModule module, Provider<PowerManager> managerProvider) {
        return new WakeLockFactory(module, managerProvider);
    }

    @Override
    public PowerManager.WakeLock get() {
        // Every get() resolves the PowerManager again and calls createWakeLock again.
        return provideWakeLock(this.module, this.managerProvider.get());
    }

    public static PowerManager.WakeLock provideWakeLock(SystemServiceModule instance, PowerManager manager) {
        PowerManager.WakeLock wakeLockProvideWakeLock = instance.createWakeLock(manager);
        // A null WakeLock raises a NullPointerException with this message.
        Preconditions.checkNotNull(wakeLockProvideWakeLock, "Cannot return null from a non-@Nullable @Provides method");
        return wakeLockProvideWakeLock;
    }
}
