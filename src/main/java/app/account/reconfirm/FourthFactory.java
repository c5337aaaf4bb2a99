/*
 * Supplies ReconfirmGatewayImpl objects through a Dagger Factory: each get call builds a new
 * gateway with its no-argument constructor, then passes it, along with a ManagerProvider from the
 * held provider, to OwnerInjectors.setAdapter before returning it.
 */
package app.account.reconfirm;

import app.base.OwnerInjectors;
import app.container.ManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FourthFactory implements Factory<ReconfirmGatewayImpl> {
    public final Provider<ManagerProvider> provider;

    public FourthFactory(Provider<ManagerProvider> provider) {
        this.provider = provider;
    }

    public static FourthFactory create(Provider<ManagerProvider> provider) {
        return new FourthFactory(provider);
    }

    @Override
    public ReconfirmGatewayImpl get() {
        ReconfirmGatewayImpl gateway = new ReconfirmGatewayImpl();
        OwnerInjectors.setAdapter(gateway, this.provider.get());
        return gateway;
    }
}
