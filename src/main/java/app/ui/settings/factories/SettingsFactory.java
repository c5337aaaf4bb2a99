package app.ui.settings.factories;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<UpdateScreen> {

    public final Provider<AccountApi> accountApi;
    public final Provider<Enablable> enablable;
    public final Provider<SecurityGateway> securityGateway;
    public final Provider<CoreStateSource> coreStateSource;

    public SettingsFactory(Provider<AccountApi> accountApi, Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource) {
        this.accountApi = accountApi;
        this.enablable = enablable;
        this.securityGateway = securityGateway;
        this.coreStateSource = coreStateSource;
    }

    public static SettingsFactory create(Provider<AccountApi> accountApi, Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource) {
        return new SettingsFactory(accountApi, enablable, securityGateway, coreStateSource);
    }

    @Override
    public UpdateScreen get() {
        UpdateScreen instance = new UpdateScreen();
        HolderInjectors.setClient(instance, this.accountApi.get());
        HolderInjectors.setHandler(instance, this.enablable.get());
        HolderInjectors.setConfig(instance, this.securityGateway.get());
        HolderInjectors.setRouter(instance, this.coreStateSource.get());
        return instance;
    }
}
