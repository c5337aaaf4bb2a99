package app.share.chatlist.view;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<ShareContactListPresenter> {

    public final Provider<ShareContactListView> view;
    public final Provider<ShareContactListInteractor> interactor;
    public final Provider<Navigator> navigator;
    public final Provider<PermissionRequester> permissionRequester;
    public final Provider<AccountApi> accountApi;

    public ScreenPresenterFactory(Provider<ShareContactListView> view, Provider<ShareContactListInteractor> interactor, Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        this.view = view;
        this.interactor = interactor;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.accountApi = accountApi;
    }

    public static ScreenPresenterFactory create(Provider<ShareContactListView> view, Provider<ShareContactListInteractor> interactor, Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        return new ScreenPresenterFactory(view, interactor, navigator, permissionRequester, accountApi);
    }

    @Override
    public ShareContactListPresenter get() {
        ShareContactListPresenter instance = new ShareContactListPresenter();
        ManagerInjectors.setView(instance, this.view.get());
        ManagerInjectors.setChannel(instance, this.interactor.get());
        ManagerInjectors.setListener(instance, this.navigator.get());
        ManagerInjectors.setMonitor(instance, this.permissionRequester.get());
        ManagerInjectors.setTransport(instance, this.accountApi.get());
        return instance;
    }
}
