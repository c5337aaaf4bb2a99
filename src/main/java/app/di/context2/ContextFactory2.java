/*
 * Supplies AppNavigator for Dagger by passing the Context from the held provider to the
 * AppNavigator constructor; every get call creates a new navigator and requests the Context again.
 */
package app.di.context2;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory2 implements Factory<AppNavigator> {
    public final Provider<Context> contextProvider;

    public ContextFactory2(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory2 create(Provider<Context> contextProvider) {
        return new ContextFactory2(contextProvider);
    }

    @Override
    public AppNavigator get() {
        return new AppNavigator(this.contextProvider.get());
    }
}
