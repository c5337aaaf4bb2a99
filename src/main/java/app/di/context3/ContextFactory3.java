/*
 * Supplies PermissionManager for Dagger by passing the Context from the held provider to the
 * PermissionManager constructor; every get call creates a new manager and requests the Context
 * again.
 */
package app.di.context3;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextFactory3 implements Factory<PermissionManager> {
    public final Provider<Context> contextProvider;

    public ContextFactory3(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextFactory3 create(Provider<Context> contextProvider) {
        return new ContextFactory3(contextProvider);
    }

    @Override
    public PermissionManager get() {
        return new PermissionManager(this.contextProvider.get());
    }
}
