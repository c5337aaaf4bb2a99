package app.subscription;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PlaylistPresenterFactory implements Factory<SubscriptionPresenter> {

    public final Provider<SubscriptionView> view;
    public final Provider<SubscriptionDataSource> dataSource;
    public final Provider<Navigator> navigator;
    public final Provider<PermissionRequester> permissionRequester;
    public final Provider<AccountApi> accountApi;

    public PlaylistPresenterFactory(Provider<SubscriptionView> view, Provider<SubscriptionDataSource> dataSource, Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        this.view = view;
        this.dataSource = dataSource;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.accountApi = accountApi;
    }

    public static PlaylistPresenterFactory create(Provider<SubscriptionView> view, Provider<SubscriptionDataSource> dataSource, Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        return new PlaylistPresenterFactory(view, dataSource, navigator, permissionRequester, accountApi);
    }

    @Override
    public SubscriptionPresenter get() {
        SubscriptionPresenter instance = new SubscriptionPresenter();
        ManagerInjectors.setView(instance, this.view.get());
        ManagerInjectors.setChannel(instance, this.dataSource.get());
        ManagerInjectors.setListener(instance, this.navigator.get());
        ManagerInjectors.setMonitor(instance, this.permissionRequester.get());
        ManagerInjectors.setTransport(instance, this.accountApi.get());
        return instance;
    }
}
