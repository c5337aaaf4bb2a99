/*
 * Supplies CallSettings through a Dagger Factory by passing the Context from the held provider to
 * the CallSettings constructor; each get call builds a new CallSettings and requests the Context
 * again.
 */
package app.call.settings;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextBoundFactory implements Factory<CallSettings> {
    public final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    @Override
    public CallSettings get() {
        return new CallSettings(this.contextProvider.get());
    }
}
