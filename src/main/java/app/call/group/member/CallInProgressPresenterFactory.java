/*
 * Dagger factory that assembles a new CallMembersPresenter from seven providers each time get is
 * called. The base state view goes into the constructor. The base-class dependencies are then
 * pushed in through the shared ManagerInjectors setters, and the presenter's own call controller
 * is set last. Each provider is read once per get.
 */
package app.call.group.member;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.core.call.CallController;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import app.call.group2.CallGroupStateView;
import app.call.group2.CallMembersView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallInProgressPresenterFactory implements Factory<CallMembersPresenter> {
  public final Provider<CallGroupStateView> baseView;

  public final Provider<CallMembersView> view;

  /**
   * Typed as Object, so get casts the value to Interactor; a provider yielding any other type
   * fails there with ClassCastException.
   */
  public final Provider<Object> interactor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public final Provider<CallController> callController;

  public CallInProgressPresenterFactory(Provider<CallGroupStateView> baseView,
      Provider<CallMembersView> view, Provider<Object> interactor,
      Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester,
      Provider<AccountApi> accountApi, Provider<CallController> callController) {
    this.baseView = baseView;
    this.view = view;
    this.interactor = interactor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
    this.callController = callController;
  }

  @Override
  public CallMembersPresenter get() {
    CallMembersPresenter instance = new CallMembersPresenter(baseView.get());
    ManagerInjectors.setView(instance, view.get());
    ManagerInjectors.setChannel(instance, (Interactor) interactor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    // Set after all base-class fields; it is the only field handled by CallMembersPresenter's own
    // injector.
    CallInProgressPresenterMembersInjector.injectCallController(instance, callController.get());
    return instance;
  }

  public static CallInProgressPresenterFactory create(Provider<CallGroupStateView> baseView,
      Provider<CallMembersView> view, Provider<Object> interactor,
      Provider<Navigator> navigator, Provider<PermissionRequester> permissionRequester,
      Provider<AccountApi> accountApi, Provider<CallController> callController) {
    // Static equivalent of the constructor; providers are only stored, so nothing is built until
    // get.
    return new CallInProgressPresenterFactory(baseView, view, interactor, navigator, permissionRequester, accountApi, callController);
  }
}
