package app.subscription;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.billing.repository.BillingRepositoryApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaylistFactory implements Factory<SubscriptionDataSourceImpl> {

    public final Provider<AccountApi> accountApi;
    public final Provider<Enablable> enablable;
    public final Provider<SecurityGateway> securityGateway;
    public final Provider<CoreStateSource> coreStateSource;
    public final Provider<BillingRepositoryApi> billingRepository;

    public PlaylistFactory(Provider<AccountApi> accountApi, Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource, Provider<BillingRepositoryApi> billingRepository) {
        this.accountApi = accountApi;
        this.enablable = enablable;
        this.securityGateway = securityGateway;
        this.coreStateSource = coreStateSource;
        this.billingRepository = billingRepository;
    }

    public static PlaylistFactory create(Provider<AccountApi> accountApi, Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource, Provider<BillingRepositoryApi> billingRepository) {
        return new PlaylistFactory(accountApi, enablable, securityGateway, coreStateSource, billingRepository);
    }

    @Override
    public SubscriptionDataSourceImpl get() {
        SubscriptionDataSourceImpl instance = new SubscriptionDataSourceImpl();
        HolderInjectors.setClient(instance, this.accountApi.get());
        HolderInjectors.setHandler(instance, this.enablable.get());
        HolderInjectors.setConfig(instance, this.securityGateway.get());
        HolderInjectors.setRouter(instance, this.coreStateSource.get());
        PlaylistSetters.setBillingRepository(instance, this.billingRepository.get());
        return instance;
    }
}
