/*
 * Supplies ConnectivityReceiver for Dagger by passing the Context from the held provider to its
 * constructor; each get call returns a new receiver with its own empty listener set.
 */
package app.navigation.api;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConnectivityReceiverFactory implements Factory<ConnectivityReceiver> {
    public final Provider<Context> contextProvider;

    public ConnectivityReceiverFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ConnectivityReceiverFactory create(Provider<Context> contextProvider) {
        return new ConnectivityReceiverFactory(contextProvider);
    }

    @Override
    public ConnectivityReceiver get() {
        return new ConnectivityReceiver(this.contextProvider.get());
    }
}
