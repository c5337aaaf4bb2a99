/*
 * Provides a Vibrator by passing a Context from its provider to
 * SystemServiceModule.createVibrator. get() resolves the Context and delegates to the static
 * provideVibrator, which creates the Vibrator and null-checks it.
 */
package app.di.platform;

import android.content.Context;
import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VibratorFactory implements Factory<Vibrator> {
    public final Provider<Context> contextProvider;
    public final SystemServiceModule module;

    public VibratorFactory(SystemServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static VibratorFactory create(SystemServiceModule module, Provider<Context> contextProvider) {
        return new VibratorFactory(module, contextProvider);
    }

    @Override
    public Vibrator get() {
        // This runs afresh on every get(), and the factory stores neither the Context nor the
        // Vibrator.
        return provideVibrator(this.module, this.contextProvider.get());
    }

    public static Vibrator provideVibrator(SystemServiceModule instance, Context context) {
        Vibrator vibratorProvideVibrator = instance.createVibrator(context);
        // Throws a NullPointerException with this message when the module returns null.
        Preconditions.checkNotNull(vibratorProvideVibrator, "Cannot return null from a non-@Nullable @Provides method");
        return vibratorProvideVibrator;
    }
}
