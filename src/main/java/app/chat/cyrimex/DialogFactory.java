package app.chat.cyrimex;

import app.base.HolderInjectors;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.signal.call.SignalCallService;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.container.AccountApi;
import app.prefs.AppSettings;
import app.core.call.CallStore;
import app.chat.model.Enablable;
import app.core.features.single.profile.details.BaseChannelScreenMembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DialogFactory implements Factory<ChatIVInteractorImpl> {
  public final Provider<AccountApi> metricsProvider;

  public final Provider<Enablable> settingsProvider;

  public final Provider<SecurityGateway> themeProvider;

  public final Provider<CoreStateSource> layoutProvider;

  public final Provider<MessengerGateway> localeProvider;

  public final Provider<ChatProfileRepository> toolbarProvider;

  public final Provider<ContactProfileRepository> menuProvider;

  public final Provider<ContactRepository> dialogProvider;

  public final Provider<SignalCallService> listProvider;

  public final Provider<AppSettings> cacheProvider;

  public final Provider<ChatSearchGateway> eventProvider;

  public final Provider<CallStore> clientProvider;

  public DialogFactory(Provider<AccountApi> metricsProvider,
      Provider<Enablable> settingsProvider, Provider<SecurityGateway> themeProvider,
      Provider<CoreStateSource> layoutProvider, Provider<MessengerGateway> localeProvider,
      Provider<ChatProfileRepository> toolbarProvider,
      Provider<ContactProfileRepository> menuProvider,
      Provider<ContactRepository> dialogProvider, Provider<SignalCallService> listProvider,
      Provider<AppSettings> cacheProvider, Provider<ChatSearchGateway> eventProvider,
      Provider<CallStore> clientProvider) {
    this.metricsProvider = metricsProvider;
    this.settingsProvider = settingsProvider;
    this.themeProvider = themeProvider;
    this.layoutProvider = layoutProvider;
    this.localeProvider = localeProvider;
    this.toolbarProvider = toolbarProvider;
    this.menuProvider = menuProvider;
    this.dialogProvider = dialogProvider;
    this.listProvider = listProvider;
    this.cacheProvider = cacheProvider;
    this.eventProvider = eventProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public ChatIVInteractorImpl get() {
    ChatIVInteractorImpl instance = new ChatIVInteractorImpl();
    HolderInjectors.setClient(instance, metricsProvider.get());
    HolderInjectors.setHandler(instance, settingsProvider.get());
    HolderInjectors.setConfig(instance, themeProvider.get());
    HolderInjectors.setRouter(instance, layoutProvider.get());
    BaseChannelScreenMembersInjector.injectMessengerGateway(instance, localeProvider.get());
    BaseChannelScreenMembersInjector.injectChatProfileRepository(instance, toolbarProvider.get());
    BaseChannelScreenMembersInjector.injectContactProfileRepository(instance, menuProvider.get());
    BaseChannelScreenMembersInjector.injectContactRepository(instance, dialogProvider.get());
    BaseChannelScreenMembersInjector.injectSignalCallService(instance, listProvider.get());
    BaseChannelScreenMembersInjector.injectAppSettings(instance, cacheProvider.get());
    BaseChannelScreenMembersInjector.injectChatSearchGateway(instance, eventProvider.get());
    BaseChannelScreenMembersInjector.injectCallStore(instance, clientProvider.get());
    return instance;
  }

  public static DialogFactory create(Provider<AccountApi> metricsProvider,
      Provider<Enablable> settingsProvider, Provider<SecurityGateway> themeProvider,
      Provider<CoreStateSource> layoutProvider, Provider<MessengerGateway> localeProvider,
      Provider<ChatProfileRepository> toolbarProvider,
      Provider<ContactProfileRepository> menuProvider,
      Provider<ContactRepository> dialogProvider, Provider<SignalCallService> listProvider,
      Provider<AppSettings> cacheProvider, Provider<ChatSearchGateway> eventProvider,
      Provider<CallStore> clientProvider) {
    return new DialogFactory(metricsProvider, settingsProvider, themeProvider, layoutProvider, localeProvider, toolbarProvider, menuProvider, dialogProvider, listProvider, cacheProvider, eventProvider, clientProvider);
  }
}
