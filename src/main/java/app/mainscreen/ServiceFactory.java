/*
 * Assembles a MainScreenInteractor from sixteen Providers. The constructor and the static create
 * only store the providers, so nothing is resolved until get(). Each get() constructs a new
 * interactor, then calls every provider's get() exactly once in field order. The first four
 * results go to HolderInjectors setters and the remaining twelve to ServiceMembersInjector, whose
 * method names differ from the fields they fill. Two get() calls therefore resolve each provider
 * twice, and whether they return the same objects depends on the providers.
 */
package app.mainscreen;

import android.content.Context;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.chat.files.FileRepository;
import app.notification.AppNotifier;
import app.prefs.AppSettings;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.billing.repository.BillingRepositoryApi;
import app.chats.ChatsInteractor;
import app.core.control.CoreGateway;
import app.chat.group.GroupChatApi;
import app.chat.search.ChatSearchGateway;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import app.di.factory.camera.Ready;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<MainScreenInteractor> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<Context> context;

  public final Provider<ContactRepository> contactRepository;

  public final Provider<ChatsInteractor> chatsInteractor;

  public final Provider<GroupChatApi> groupChatApi;

  public final Provider<CoreGateway> coreGateway;

  public final Provider<FileRepository> fileRepository;

  public final Provider<MessengerGateway> messengerGateway;

  public final Provider<Ready> ready;

  public final Provider<AppSettings> appSettings;

  public final Provider<AppNotifier> appNotifier;

  public final Provider<ChatSearchGateway> chatSearchGateway;

  public final Provider<BillingRepositoryApi> billingRepository;

  /**
   * Every parameter has a distinct type, so a misordered call to this constructor fails to compile
   * rather than wiring the wrong dependency.
   */
  public ServiceFactory(Provider<AccountApi> accountApi, Provider<Enablable> enablable,
      Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource,
      Provider<Context> context, Provider<ContactRepository> contactRepository,
      Provider<ChatsInteractor> chatsInteractor, Provider<GroupChatApi> groupChatApi,
      Provider<CoreGateway> coreGateway, Provider<FileRepository> fileRepository,
      Provider<MessengerGateway> messengerGateway, Provider<Ready> ready,
      Provider<AppSettings> appSettings, Provider<AppNotifier> appNotifier,
      Provider<ChatSearchGateway> chatSearchGateway,
      Provider<BillingRepositoryApi> billingRepository) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
    this.context = context;
    this.contactRepository = contactRepository;
    this.chatsInteractor = chatsInteractor;
    this.groupChatApi = groupChatApi;
    this.coreGateway = coreGateway;
    this.fileRepository = fileRepository;
    this.messengerGateway = messengerGateway;
    this.ready = ready;
    this.appSettings = appSettings;
    this.appNotifier = appNotifier;
    this.chatSearchGateway = chatSearchGateway;
    this.billingRepository = billingRepository;
  }

  @Override
  public MainScreenInteractor get() {
    // The interactor is built empty with no arguments, and its fields hold nothing until the
    // setters below run. If any provider throws midway, the partly filled instance is discarded as
    // the exception propagates.
    MainScreenInteractor instance = new MainScreenInteractor();
    // The four HolderInjectors calls take the account API, enablable, security gateway and core
    // state source; they come first, in the same order as in AdapterFactory.
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    // From here each ServiceMembersInjector call targets one field. For example, injectAnalytics
    // puts the ChatsInteractor in messagesRepository and injectLogger puts Ready in
    // mainScreenFeatureToggle, so read the injector, not the method name, to know where a value
    // goes.
    ServiceMembersInjector.injectContext(instance, context.get());
    ServiceMembersInjector.injectNavigator(instance, contactRepository.get());
    ServiceMembersInjector.injectAnalytics(instance, chatsInteractor.get());
    ServiceMembersInjector.injectMapper(instance, groupChatApi.get());
    ServiceMembersInjector.injectConfig(instance, coreGateway.get());
    ServiceMembersInjector.injectClock(instance, fileRepository.get());
    ServiceMembersInjector.injectRouter(instance, messengerGateway.get());
    ServiceMembersInjector.injectLogger(instance, ready.get());
    ServiceMembersInjector.injectCache(instance, appSettings.get());
    ServiceMembersInjector.injectValidator(instance, appNotifier.get());
    ServiceMembersInjector.injectFormatter(instance, chatSearchGateway.get());
    // billingRepository is set last; injectResourceLoader stores it in the field of the same name.
    ServiceMembersInjector.injectResourceLoader(instance, billingRepository.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor with the same sixteen parameters in the same order; it
   * resolves nothing.
   */
  public static ServiceFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource, Provider<Context> context,
      Provider<ContactRepository> contactRepository, Provider<ChatsInteractor> chatsInteractor,
      Provider<GroupChatApi> groupChatApi, Provider<CoreGateway> coreGateway,
      Provider<FileRepository> fileRepository, Provider<MessengerGateway> messengerGateway,
      Provider<Ready> ready, Provider<AppSettings> appSettings,
      Provider<AppNotifier> appNotifier, Provider<ChatSearchGateway> chatSearchGateway,
      Provider<BillingRepositoryApi> billingRepository) {
    return new ServiceFactory(accountApi, enablable, securityGateway, coreStateSource, context, contactRepository, chatsInteractor, groupChatApi, coreGateway, fileRepository, messengerGateway, ready, appSettings, appNotifier, chatSearchGateway, billingRepository);
  }
}
