package app.filemanager.di.fragment;

import app.base.HolderInjectors;
import app.chat.model.Enablable;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FragmentFactory implements Factory<FilesTabsFragment> {

    public final Provider<AccountApi> accountApi;

    public final Provider<Enablable> enablable;

    public final Provider<SecurityGateway> securityGateway;

    public final Provider<CoreStateSource> coreStateSource;

    public FragmentFactory(Provider<AccountApi> accountApi,
                           Provider<Enablable> enablable,
                           Provider<SecurityGateway> securityGateway,
                           Provider<CoreStateSource> coreStateSource) {
        this.accountApi = accountApi;
        this.enablable = enablable;
        this.securityGateway = securityGateway;
        this.coreStateSource = coreStateSource;
    }

    public static FragmentFactory create(Provider<AccountApi> accountApi,
                                         Provider<Enablable> enablable,
                                         Provider<SecurityGateway> securityGateway,
                                         Provider<CoreStateSource> coreStateSource) {

        return new FragmentFactory(accountApi, enablable, securityGateway, coreStateSource);
    }

    @Override
    public FilesTabsFragment get() {

        FilesTabsFragment fragment = new FilesTabsFragment();

        HolderInjectors.setClient(fragment, accountApi.get());
        HolderInjectors.setHandler(fragment, enablable.get());
        HolderInjectors.setConfig(fragment, securityGateway.get());
        HolderInjectors.setRouter(fragment, coreStateSource.get());

        return fragment;
    }
}
