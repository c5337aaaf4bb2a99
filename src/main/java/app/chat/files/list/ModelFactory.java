package app.chat.files.list;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ModelFactory implements Factory<FilePresenter> {

    public final Provider<FileListActions> fileListActions;

    public final Provider<FileListContract> fileListContract;

    public final Provider<Navigator> navigator;

    public final Provider<PermissionRequester> permissionRequester;

    public final Provider<AccountApi> accountApi;

    public ModelFactory(Provider<FileListActions> fileListActions,
                        Provider<FileListContract> fileListContract,
                        Provider<Navigator> navigator,
                        Provider<PermissionRequester> permissionRequester,
                        Provider<AccountApi> accountApi) {

        this.fileListActions = fileListActions;
        this.fileListContract = fileListContract;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.accountApi = accountApi;
    }

    public static ModelFactory create(Provider<FileListActions> fileListActions,
                                      Provider<FileListContract> fileListContract,
                                      Provider<Navigator> navigator,
                                      Provider<PermissionRequester> permissionRequester,
                                      Provider<AccountApi> accountApi) {

        return new ModelFactory(fileListActions, fileListContract, navigator,
            permissionRequester, accountApi);
    }

    @Override
    public FilePresenter get() {

        FilePresenter presenter = new FilePresenter();

        ManagerInjectors.setView(presenter, fileListActions.get());
        ManagerInjectors.setChannel(presenter, fileListContract.get());
        ManagerInjectors.setListener(presenter, navigator.get());
        ManagerInjectors.setMonitor(presenter, permissionRequester.get());
        ManagerInjectors.setTransport(presenter, accountApi.get());

        return presenter;
    }
}
