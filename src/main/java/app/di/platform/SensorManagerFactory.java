/*
 * Provides a SensorManager through SystemServiceModule.createSensorManager, using a Context taken
 * from its provider. get() resolves the Context on each call and delegates to the static
 * provideSensorManager, which can also be called with a Context already at hand.
 */
package app.di.platform;

import android.content.Context;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SensorManagerFactory implements Factory<SensorManager> {
    public final Provider<Context> contextProvider;
    public final SystemServiceModule module;

    public SensorManagerFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static SensorManagerFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new SensorManagerFactory(module, contextProvider);
    }

    @Override
    public SensorManager get() {
        // The module creates a new result on every call, and this factory keeps none.
        return provideSensorManager(this.module, this.contextProvider.get());
    }

    public static SensorManager provideSensorManager(SystemServiceModule instance, Context context) {
        SensorManager sensorManagerProvideSensorManager = instance.createSensorManager(context);
        // A null SensorManager from the module fails here with a NullPointerException.
        Preconditions.checkNotNull(sensorManagerProvideSensorManager, "Cannot return null from a non-@Nullable @Provides method");
        return sensorManagerProvideSensorManager;
    }
}
