package app.ui.settings.factories;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.base.SecureView;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<UpdateViewModel> {

    public final Provider<Object> view;
    public final Provider<Object> interactor;
    public final Provider<Navigator> navigator;
    public final Provider<PermissionRequester> permissionRequester;
    public final Provider<AccountApi> accountApi;

    public SettingsPresenterFactory(Provider<Object> view, Provider<Object> interactor, Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        this.view = view;
        this.interactor = interactor;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.accountApi = accountApi;
    }

    public static SettingsPresenterFactory create(Provider<Object> view, Provider<Object> interactor, Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
        return new SettingsPresenterFactory(view, interactor, navigator, permissionRequester, accountApi);
    }

    @Override
    public UpdateViewModel get() {
        UpdateViewModel instance = new UpdateViewModel();
        ManagerInjectors.setView(instance, (SecureView) this.view.get());
        ManagerInjectors.setChannel(instance, (Interactor) this.interactor.get());
        ManagerInjectors.setListener(instance, this.navigator.get());
        ManagerInjectors.setMonitor(instance, this.permissionRequester.get());
        ManagerInjectors.setTransport(instance, this.accountApi.get());
        return instance;
    }
}
