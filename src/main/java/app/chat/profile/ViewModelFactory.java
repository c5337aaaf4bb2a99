/*
 * Dagger factory that creates a new SingleChatFragment on each get() and fills four of its fields
 * through HolderInjectors setters. Within a call, each provider is read once, in field order. No
 * instance is cached, so every get() yields a separate fragment.
 */
package app.chat.profile;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<SingleChatFragment> {
  /**
   * The provider names do not match their types: repository yields AccountApi, clock yields
   * Enablable, settings yields SecurityGateway and analytics yields CoreStateSource, and the
   * setter names differ again.
   */
  public final Provider<AccountApi> repositoryProvider;

  public final Provider<Enablable> clockProvider;

  public final Provider<SecurityGateway> settingsProvider;

  public final Provider<CoreStateSource> analyticsProvider;

  public ViewModelFactory(Provider<AccountApi> repositoryProvider,
      Provider<Enablable> clockProvider, Provider<SecurityGateway> settingsProvider,
      Provider<CoreStateSource> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ViewModelFactory create(Provider<AccountApi> repositoryProvider,
      Provider<Enablable> clockProvider, Provider<SecurityGateway> settingsProvider,
      Provider<CoreStateSource> analyticsProvider) {
    return new ViewModelFactory(repositoryProvider, clockProvider, settingsProvider, analyticsProvider);
  }

  @Override
  public SingleChatFragment get() {
    // The fragment is built with its no-argument constructor, and its fields are filled only
    // afterwards.
    SingleChatFragment instance = new SingleChatFragment();
    HolderInjectors.setClient(instance, repositoryProvider.get());
    HolderInjectors.setHandler(instance, clockProvider.get());
    HolderInjectors.setConfig(instance, settingsProvider.get());
    HolderInjectors.setRouter(instance, analyticsProvider.get());
    return instance;
  }
}
