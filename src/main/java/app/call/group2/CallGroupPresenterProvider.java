/*
 * Dagger factory that assembles a new CallGroupPresenter from eight providers on every get. After
 * no-arg construction, five base dependencies are written through ManagerInjectors. The three
 * group-specific ones follow through CallGroupPresenterMembersInjector. Each provider is read
 * exactly once per get, in the order the fields are declared.
 */
package app.call.group2;

import app.base.Interactor;
import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.core.call.CallController;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import app.call.groupoverlay.GroupCallOverlay;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallGroupPresenterProvider implements Factory<CallGroupPresenter> {
  public final Provider<CallGroupStateView> view;

  /**
   * Declared as Object; get casts it to Interactor, so a provider yielding any other type fails
   * with ClassCastException while the presenter is being built.
   */
  public final Provider<Object> interactor;

  public final Provider<Navigator> navigator;

  public final Provider<PermissionRequester> permissionRequester;

  public final Provider<AccountApi> accountApi;

  public final Provider<CallGroupRouter> callGroupRouter;

  public final Provider<CallController> callController;

  public final Provider<GroupCallOverlay> callView;

  public CallGroupPresenterProvider(Provider<CallGroupStateView> view,
      Provider<Object> interactor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi,
      Provider<CallGroupRouter> callGroupRouter, Provider<CallController> callController,
      Provider<GroupCallOverlay> callView) {
    this.view = view;
    this.interactor = interactor;
    this.navigator = navigator;
    this.permissionRequester = permissionRequester;
    this.accountApi = accountApi;
    this.callGroupRouter = callGroupRouter;
    this.callController = callController;
    this.callView = callView;
  }

  @Override
  public CallGroupPresenter get() {
    // Unlike CallMembersPresenter, this presenter takes no constructor argument, so its view comes
    // only from the ManagerInjectors.setView call below.
    CallGroupPresenter instance = new CallGroupPresenter();
    ManagerInjectors.setView(instance, view.get());
    ManagerInjectors.setChannel(instance, (Interactor) interactor.get());
    ManagerInjectors.setListener(instance, navigator.get());
    ManagerInjectors.setMonitor(instance, permissionRequester.get());
    ManagerInjectors.setTransport(instance, accountApi.get());
    // Group-specific fields are set after the base ones, so by the time get returns all eight are
    // in place.
    CallGroupPresenterMembersInjector.injectCallGroupRouter(instance, callGroupRouter.get());
    CallGroupPresenterMembersInjector.injectCallController(instance, callController.get());
    CallGroupPresenterMembersInjector.injectCallView(instance, callView.get());
    return instance;
  }

  public static CallGroupPresenterProvider create(Provider<CallGroupStateView> view,
      Provider<Object> interactor, Provider<Navigator> navigator,
      Provider<PermissionRequester> permissionRequester, Provider<AccountApi> accountApi,
      Provider<CallGroupRouter> callGroupRouter, Provider<CallController> callController,
      Provider<GroupCallOverlay> callView) {
    // Stores the providers without calling them; nothing is built until get.
    return new CallGroupPresenterProvider(view, interactor, navigator, permissionRequester, accountApi, callGroupRouter, callController, callView);
  }
}
