package app.filemanager.di.fragment;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.base.SecureView;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HolderFactory implements Factory<FilesPagerViewModel> {

    public final Provider<Object> secureView;

    public final Provider<Object> interactor;

    public final Provider<Navigator> navigator;

    public final Provider<PermissionRequester> permissionRequester;

    public final Provider<AccountApi> accountApi;

    public HolderFactory(Provider<Object> secureView,
                         Provider<Object> interactor,
                         Provider<Navigator> navigator,
                         Provider<PermissionRequester> permissionRequester,
                         Provider<AccountApi> accountApi) {

        this.secureView = secureView;
        this.interactor = interactor;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.accountApi = accountApi;
    }

    public static HolderFactory create(Provider<Object> secureView,
                                       Provider<Object> interactor,
                                       Provider<Navigator> navigator,
                                       Provider<PermissionRequester> permissionRequester,
                                       Provider<AccountApi> accountApi) {

        return new HolderFactory(secureView, interactor, navigator, permissionRequester, accountApi);
    }

    @Override
    public FilesPagerViewModel get() {

        FilesPagerViewModel viewModel = new FilesPagerViewModel();

        ManagerInjectors.setView(viewModel, (SecureView) secureView.get());
        ManagerInjectors.setChannel(viewModel, (Interactor) interactor.get());
        ManagerInjectors.setListener(viewModel, navigator.get());
        ManagerInjectors.setMonitor(viewModel, permissionRequester.get());
        ManagerInjectors.setTransport(viewModel, accountApi.get());

        return viewModel;
    }
}
