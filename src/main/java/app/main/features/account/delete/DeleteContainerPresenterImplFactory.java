package app.main.features.account.delete;

import app.container.delete.ContainerInteractor;

import app.container.delete.DeleteContainerPresenterImpl;
import app.container.delete.DeleteContainerView;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteContainerPresenterImplFactory implements Factory<DeleteContainerPresenterImpl> {
  public final Provider<DeleteContainerView> deleteContainerView;

  public final Provider<ContainerInteractor> containerInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public DeleteContainerPresenterImplFactory(Provider<DeleteContainerView> deleteContainerViewProvider,
      Provider<ContainerInteractor> containerInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    this.deleteContainerView = deleteContainerViewProvider;
    this.containerInteractor = containerInteractorProvider;
    this.navigator = navigatorProvider;
    this.permissionRequester = permissionRequesterProvider;
    this.accountApi = accountApiProvider;
  }

  @Override
  public DeleteContainerPresenterImpl get() {
    DeleteContainerPresenterImpl instance = new DeleteContainerPresenterImpl();
    ManagerInjectors.setView(instance, deleteContainerView.get());
    ManagerInjectors.setChannel(instance, containerInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  public static DeleteContainerPresenterImplFactory create(Provider<DeleteContainerView> deleteContainerViewProvider,
      Provider<ContainerInteractor> containerInteractorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    return new DeleteContainerPresenterImplFactory(deleteContainerViewProvider, containerInteractorProvider, navigatorProvider, permissionRequesterProvider, accountApiProvider);
  }
}
