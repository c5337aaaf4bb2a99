/*
 * Provides an AndroidResourceProvider for Dagger. Each get() call wraps the Context taken from the
 * injected Provider at that moment, so every call returns a new wrapper.
 */
package app.context.injection;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<AndroidResourceProvider> {
    public final Provider<Context> context;

    public ContextBoundFactory(Provider<Context> context) {
        this.context = context;
    }

    public static ContextBoundFactory create(Provider<Context> context) {
        return new ContextBoundFactory(context);
    }

    @Override
    public AndroidResourceProvider get() {
        return new AndroidResourceProvider(this.context.get());
    }
}
