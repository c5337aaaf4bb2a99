/*
 * Builds a PaymentsConsentInteractorImpl and fills its dependencies for Dagger. The constructor,
 * or the static create(), just stores five providers. Each get() constructs a new interactor and
 * takes one value from every provider. Four of these values go through HolderInjectors setters,
 * and the AlsatoGateway goes through PageViewModelInjector.setEntity into paymentsRepository.
 */
package app.feature.page;

import app.base.HolderInjectors;
import app.chat.model.Enablable;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;
import app.alsato.AlsatoGateway;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PageViewModelFactory implements Factory<PaymentsConsentInteractorImpl> {
  /**
   * The field names do not follow the provided types: this one yields an AccountApi, passed to
   * HolderInjectors.setClient.
   */
  public final Provider<AccountApi> gatewayProvider;

  /**
   * Yields an Enablable for setHandler; themeProvider yields the SecurityGateway for setConfig,
   * and sessionProvider the CoreStateSource for setRouter.
   */
  public final Provider<Enablable> settingsProvider;

  public final Provider<SecurityGateway> themeProvider;

  public final Provider<CoreStateSource> sessionProvider;

  public final Provider<AlsatoGateway> eventBusProvider;

  public PageViewModelFactory(Provider<AccountApi> gatewayProvider,
      Provider<Enablable> settingsProvider, Provider<SecurityGateway> themeProvider,
      Provider<CoreStateSource> sessionProvider, Provider<AlsatoGateway> eventBusProvider) {
    this.gatewayProvider = gatewayProvider;
    this.settingsProvider = settingsProvider;
    this.themeProvider = themeProvider;
    this.sessionProvider = sessionProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static PageViewModelFactory create(Provider<AccountApi> gatewayProvider,
      Provider<Enablable> settingsProvider, Provider<SecurityGateway> themeProvider,
      Provider<CoreStateSource> sessionProvider, Provider<AlsatoGateway> eventBusProvider) {
    return new PageViewModelFactory(gatewayProvider, settingsProvider, themeProvider, sessionProvider, eventBusProvider);
  }

  @Override
  public PaymentsConsentInteractorImpl get() {
    PaymentsConsentInteractorImpl instance = new PaymentsConsentInteractorImpl();
    // The providers are read in field order, and each value is written as soon as it is obtained.
    // If a provider throws partway through, the interactor is left unreturned.
    HolderInjectors.setClient(instance, gatewayProvider.get());
    HolderInjectors.setHandler(instance, settingsProvider.get());
    HolderInjectors.setConfig(instance, themeProvider.get());
    HolderInjectors.setRouter(instance, sessionProvider.get());
    // The AlsatoGateway is written through this package's own injector rather than
    // HolderInjectors.
    PageViewModelInjector.setEntity(instance, eventBusProvider.get());
    return instance;
  }
}
