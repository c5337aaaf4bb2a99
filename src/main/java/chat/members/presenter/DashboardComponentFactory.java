package chat.members.presenter;

import app.base.HolderInjectors;
import app.core.call.CallStore;
import app.container.AccountApi;
import app.prefs.AppSettings;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.signal.call.SignalCallService;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardComponentFactory implements Factory<ChatMembersPresenter> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<MessengerGateway> messengerGateway;

  public final Provider<ChatProfileRepository> chatProfileRepository;

  public final Provider<ContactProfileRepository> contactProfileRepository;

  public final Provider<ContactRepository> contactRepository;

  public final Provider<SignalCallService> signalCallService;

  public final Provider<AppSettings> appSettings;

  public final Provider<CallStore> callStore;

  public DashboardComponentFactory(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource, Provider<MessengerGateway> messengerGateway,
      Provider<ChatProfileRepository> chatProfileRepository,
      Provider<ContactProfileRepository> contactProfileRepository,
      Provider<ContactRepository> contactRepository,
      Provider<SignalCallService> signalCallService, Provider<AppSettings> appSettings,
      Provider<CallStore> callStore) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
    this.messengerGateway = messengerGateway;
    this.chatProfileRepository = chatProfileRepository;
    this.contactProfileRepository = contactProfileRepository;
    this.contactRepository = contactRepository;
    this.signalCallService = signalCallService;
    this.appSettings = appSettings;
    this.callStore = callStore;
  }

  @Override
  public ChatMembersPresenter get() {
    ChatMembersPresenter instance = new ChatMembersPresenter();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    DashboardStateInjector.setHost(instance,messengerGateway.get());
    DashboardStateInjector.setFeature(instance,chatProfileRepository.get());
    DashboardStateInjector.setBinder(instance,contactProfileRepository.get());
    DashboardStateInjector.setNavigator(instance,contactRepository.get());
    DashboardStateInjector.setPanel(instance,signalCallService.get());
    DashboardStateInjector.setTracker(instance,appSettings.get());
    DashboardStateInjector.setDetailsSource(instance,callStore.get());
    return instance;
  }

  public static DashboardComponentFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource, Provider<MessengerGateway> messengerGateway,
      Provider<ChatProfileRepository> chatProfileRepository,
      Provider<ContactProfileRepository> contactProfileRepository,
      Provider<ContactRepository> contactRepository,
      Provider<SignalCallService> signalCallService, Provider<AppSettings> appSettings,
      Provider<CallStore> callStore) {
    return new DashboardComponentFactory(accountApi, enablable, securityGateway, coreStateSource, messengerGateway, chatProfileRepository, contactProfileRepository, contactRepository, signalCallService, appSettings, callStore);
  }
}
