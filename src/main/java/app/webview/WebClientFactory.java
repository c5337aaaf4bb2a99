/*
 * Builds a WebViewFragmentComponent for Dagger by constructing it and passing four Provider
 * results to HolderInjectors, using the same setters in the same order as SettingsFactory uses for
 * ProfileInteractorImpl. Each get() creates a new component and queries each Provider once.
 * create() is a static equivalent of the constructor.
 */
package app.webview;

import app.base.HolderInjectors;
import app.chat.model.Enablable;
import app.container.AccountApi;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class WebClientFactory implements Factory<WebViewFragmentComponent> {
  /**
   * These four Provider types all differ, so mixing up the constructor or create() arguments fails
   * to compile.
   */
  public final Provider<AccountApi> accountApi;
  public final Provider<Enablable> enablable;
  public final Provider<SecurityGateway> securityGateway;
  public final Provider<CoreStateSource> coreStateSource;

  public WebClientFactory(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable,
      Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
  }

  public static WebClientFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable,
      Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource) {
    return new WebClientFactory(accountApi, enablable, securityGateway, coreStateSource);
  }

  @Override
  public WebViewFragmentComponent get() {
    // Unlike SettingsFactory, no class-specific injector runs after the HolderInjectors calls, so
    // only these four setters fill the component here.
    WebViewFragmentComponent instance = new WebViewFragmentComponent();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    return instance;
  }
}
