/*
 * Builds ChatGatewayImpl objects for Dagger: get creates an empty gateway and fills it in three
 * steps. It first calls OwnerInjectors.setAdapter with a ManagerProvider, then uses BundleInjector
 * to set a CallView and an AppComponents, taking each from its provider on every call.
 */
package app.chat.adapter;

import app.base.OwnerInjectors;
import app.call.group.CallView;
import app.component.injection.AppComponents;
import app.container.ManagerProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BundleFactory implements Factory<ChatGatewayImpl> {
    public final Provider<ManagerProvider> managerProvider;
    public final Provider<CallView> callViewProvider;
    public final Provider<AppComponents> componentsProvider;

    public BundleFactory(Provider<ManagerProvider> managerProvider, Provider<CallView> callViewProvider, Provider<AppComponents> componentsProvider) {
        super();
        this.managerProvider = managerProvider;
        this.callViewProvider = callViewProvider;
        this.componentsProvider = componentsProvider;
    }

    public static BundleFactory create(Provider<ManagerProvider> managerProvider, Provider<CallView> callViewProvider, Provider<AppComponents> componentsProvider) {
        return new BundleFactory(managerProvider, callViewProvider, componentsProvider);
    }

    /**
     * createEmpty returns a gateway on which none of the steps in get have run, so its injected
     * fields stay unset.
     */
    public static ChatGatewayImpl createEmpty() {
        return new ChatGatewayImpl();
    }

    @Override
    public ChatGatewayImpl get() {
        ChatGatewayImpl gateway = new ChatGatewayImpl();
        OwnerInjectors.setAdapter(gateway, this.managerProvider.get());
        // Both BundleInjector calls write fields directly, so they must run after the gateway
        // exists and before it is returned.
        BundleInjector.setCallController(gateway, this.callViewProvider.get());
        BundleInjector.setSystemGateway(gateway, this.componentsProvider.get());
        return gateway;
    }
}
