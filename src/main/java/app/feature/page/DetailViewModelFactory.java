/*
 * Builds a PaymentsConsentPresenter and fills its dependencies for Dagger. The constructor, or the
 * static create() shorthand, only stores five providers; nothing is requested from them until
 * get() runs. Each get() constructs a new presenter and calls every provider's get() once. It then
 * passes each result to a ManagerInjectors setter. Whether those dependencies are shared or new
 * depends on each provider, not on this class.
 */
package app.feature.page;

import app.base.ManagerInjectors;
import app.container.AccountApi;
import app.di.context2.Navigator;
import app.di.context3.PermissionRequester;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DetailViewModelFactory implements Factory<PaymentsConsentPresenter> {
  /**
   * Supplies the PaymentsConsentScreen passed to ManagerInjectors.setView.
   */
  public final Provider<PaymentsConsentScreen> detailProvider;

  /**
   * Supplies the PaymentsConsentInteractor passed to ManagerInjectors.setChannel.
   */
  public final Provider<PaymentsConsentInteractor> interactorProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Supplies the PermissionRequester passed to setMonitor; navigatorProvider feeds setListener,
   * and accountApiProvider feeds setTransport.
   */
  public final Provider<PermissionRequester> permissionRequesterProvider;

  public final Provider<AccountApi> accountApiProvider;

  public DetailViewModelFactory(Provider<PaymentsConsentScreen> detailProvider,
      Provider<PaymentsConsentInteractor> interactorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    this.detailProvider = detailProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
    this.permissionRequesterProvider = permissionRequesterProvider;
    this.accountApiProvider = accountApiProvider;
  }

  public static DetailViewModelFactory create(Provider<PaymentsConsentScreen> detailProvider,
      Provider<PaymentsConsentInteractor> interactorProvider,
      Provider<Navigator> navigatorProvider,
      Provider<PermissionRequester> permissionRequesterProvider,
      Provider<AccountApi> accountApiProvider) {
    return new DetailViewModelFactory(detailProvider, interactorProvider, navigatorProvider,
        permissionRequesterProvider, accountApiProvider);
  }

  @Override
  public PaymentsConsentPresenter get() {
    // The presenter is created with its no-argument constructor, and its dependencies are set
    // afterwards rather than passed in.
    PaymentsConsentPresenter instance = new PaymentsConsentPresenter();
    // The providers are queried in this fixed order: screen, interactor, navigator, permission
    // requester, then account API. If one of them throws, the remaining setters do not run and no
    // presenter is returned.
    ManagerInjectors.setView(instance, detailProvider.get());
    ManagerInjectors.setChannel(instance, interactorProvider.get());
    ManagerInjectors.setListener(instance, navigatorProvider.get());
    ManagerInjectors.setMonitor(instance, permissionRequesterProvider.get());
    ManagerInjectors.setTransport(instance, accountApiProvider.get());
    return instance;
  }
}
