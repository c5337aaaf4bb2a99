/*
 * Dagger factory for CallGroupScreen. get constructs the screen with no arguments, then fills it
 * through four HolderInjectors setters. The values come from the account API, Enablable, security
 * gateway and core state providers. Each provider is read once per get, and every call makes a new
 * screen.
 */
package app.call.group2;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallGroupPresenterFactory implements Factory<CallGroupScreen> {
  public final Provider<AccountApi> accountApi;
  public final Provider<Enablable> enablable;
  public final Provider<SecurityGateway> securityGateway;
  public final Provider<CoreStateSource> coreStateSource;

  public CallGroupPresenterFactory(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
  }

  @Override
  public CallGroupScreen get() {
    // Construction takes no arguments, so every dependency arrives by setter; the instance is
    // returned only after all four are set.
    CallGroupScreen instance = new CallGroupScreen();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    return instance;
  }

  public static CallGroupPresenterFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource) {
    // Only stores the providers; none of them is invoked until get.
    return new CallGroupPresenterFactory(accountApi, enablable, securityGateway, coreStateSource);
  }
}
