/*
 * Builds a ConfirmAccountInteractor with only the four HolderInjectors dependencies: client,
 * handler, config and router. It matches the first half of CallScreenStateFactory.get() but leaves
 * untouched the fields that CallScreenStateInjector would set. Each get() call creates a new
 * interactor and requests each provider once.
 */
package app.confirm.account.contract;

import app.base.HolderInjectors;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.container.AccountApi;
import app.chat.model.Enablable;
import app.account.confirm.ConfirmAccountInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationModelFactory implements Factory<ConfirmAccountInteractor> {
    public final Provider<AccountApi> callManagerProvider;
    public final Provider<CoreStateSource> coreStateRouterProvider;
    /**
     * This provider supplies the Enablable passed to setHandler, and settingsProvider supplies the
     * SecurityGateway passed to setConfig.
     */
    public final Provider<Enablable> routerProvider;
    public final Provider<SecurityGateway> settingsProvider;

    public ConversationModelFactory(Provider<AccountApi> callManagerProvider, Provider<Enablable> routerProvider, Provider<SecurityGateway> settingsProvider, Provider<CoreStateSource> coreStateRouterProvider) {
        this.callManagerProvider = callManagerProvider;
        this.routerProvider = routerProvider;
        this.settingsProvider = settingsProvider;
        this.coreStateRouterProvider = coreStateRouterProvider;
    }

    public static ConversationModelFactory create(Provider<AccountApi> callManagerProvider, Provider<Enablable> routerProvider, Provider<SecurityGateway> settingsProvider, Provider<CoreStateSource> coreStateRouterProvider) {
        return new ConversationModelFactory(callManagerProvider, routerProvider, settingsProvider, coreStateRouterProvider);
    }

    @Override
    public ConfirmAccountInteractor get() {
        // Constructed empty and filled in afterwards, so this factory gives the returned
        // interactor no value for chatRepository, preferences, userCredentialsRepository or
        // coreStateRepository2.
        ConfirmAccountInteractor confirmAccountModel = new ConfirmAccountInteractor();
        HolderInjectors.setClient(confirmAccountModel, this.callManagerProvider.get());
        HolderInjectors.setHandler(confirmAccountModel, this.routerProvider.get());
        HolderInjectors.setConfig(confirmAccountModel, this.settingsProvider.get());
        HolderInjectors.setRouter(confirmAccountModel, this.coreStateRouterProvider.get());
        return confirmAccountModel;
    }
}
