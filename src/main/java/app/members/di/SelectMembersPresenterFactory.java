/*
 * Builds a SelectMembersPresenterImpl from five providers: view, interactor, navigator, permission
 * requester and account API. The constructor and create only keep the providers. get makes a new
 * presenter, resolves each provider once, and passes each value to a ManagerInjectors setter. Each
 * get call therefore yields a separate presenter. Whether the view, interactor and others are
 * shared between presenters depends on what the providers return.
 */
package app.members.di;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelectMembersPresenterFactory implements Factory<SelectMembersPresenterImpl> {
  public final Provider<SelectMembersView> selectMembersView;

  public final Provider<SelectMembersInteractor> selectMembersInteractor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public SelectMembersPresenterFactory(Provider<SelectMembersView> selectMembersView,
      Provider<SelectMembersInteractor> selectMembersInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    this.selectMembersView = selectMembersView;
    this.selectMembersInteractor = selectMembersInteractor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
  }

  @Override
  public SelectMembersPresenterImpl get() {
    SelectMembersPresenterImpl instance = new SelectMembersPresenterImpl();
    // The setter names differ from the dependencies they take: setChannel receives the interactor,
    // setListener the navigator, setMonitor the permission requester, and setTransport the account
    // API.
    ManagerInjectors.setView(instance, selectMembersView.get());
    ManagerInjectors.setChannel(instance, selectMembersInteractor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    return instance;
  }

  public static SelectMembersPresenterFactory create(Provider<SelectMembersView> selectMembersView,
      Provider<SelectMembersInteractor> selectMembersInteractor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi) {
    // Same as calling the constructor with the five providers in the same order.
    return new SelectMembersPresenterFactory(selectMembersView, selectMembersInteractor, navigator, permissionRequester, accountApi);
  }
}
