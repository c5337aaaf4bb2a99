/*
 * Assembles a new SingleChatFeature by creating it with its no-argument constructor and pushing
 * twenty-two dependencies into it through static setter helpers. Each dependency is held as a
 * Provider from construction, and none is resolved until get() runs. In get(), fifteen providers
 * are called at once. The other seven are wrapped with DoubleCheck.lazy, so their objects are
 * built only when the feature first asks for them. The Availability is set last through
 * ChatStateInjector, which writes the field directly.
 */
package app.chat.single.di;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.analytics.events.AnalyticsEventSink;
import app.billing.repository.BillingRepositoryApi;
import app.signal.call.SignalCallService;
import app.chat.list.ChatListRepository;
import app.chats.ChatsInteractor;
import app.chats.messages.MessageSource;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.chat.files.FileRepository;
import app.prefs.AppSettings;
import app.sensor.proximity.ProximitySource;
import app.vibration.VibratorControl;
import app.chat.presenter.ViewInjector;
import app.chat.model.Enablable;
import app.chat.model.SearchMessagesHolder;
import app.core.chatlink.ChatLinkChecker;
import app.chat.stub.Availability;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Trace each provider by its type and by the setter it feeds in get(), not by its field name.
 */
public final class ChatScreenProvider implements Factory<SingleChatFeature> {
  public final Provider<AccountApi> sessionProvider;

  public final Provider<Enablable> appContextProvider;

  public final Provider<SecurityGateway> settingsProvider;

  public final Provider<CoreStateSource> connectivityProvider;

  /**
   * Its ChatLinkChecker goes to setChatFeaturesToggleEntity and is resolved eagerly on every
   * get().
   */
  public final Provider<ChatLinkChecker> eventBusProvider;

  /**
   * Wrapped lazily for setLazyChatRepository, so the MessengerGateway is not created until the
   * feature first uses it.
   */
  public final Provider<MessengerGateway> messageStoreProvider;

  public final Provider<ChatProfileRepository> mediaLoaderProvider;

  public final Provider<ContactRepository> presenceProvider;

  public final Provider<ChatsInteractor> notifierProvider;

  public final Provider<ProximitySource> cacheProvider;

  public final Provider<VibratorControl> uploaderProvider;

  public final Provider<ChatListRepository> draftProvider;

  /**
   * The SearchMessagesHolder from this provider is passed to setNavigator.
   */
  public final Provider<SearchMessagesHolder> analyticsProvider;

  public final Provider<ChatSearchGateway> typingProvider;

  /**
   * The FileRepository from this provider is passed to setFileController.
   */
  public final Provider<FileRepository> navigatorProvider;

  public final Provider<SignalCallService> attachmentProvider;

  public final Provider<MessageSource> receiptProvider;

  public final Provider<ContactProfileRepository> reactionProvider;

  public final Provider<AppSettings> resourceProvider;

  public final Provider<AnalyticsEventSink> threadProvider;

  public final Provider<BillingRepositoryApi> muteProvider;

  /**
   * Feeds ChatStateInjector.setViewState, the last injection step in get().
   */
  public final Provider<Availability> viewStateProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails shows up later, in
   * get().
   */
  public ChatScreenProvider(Provider<AccountApi> sessionProvider,
      Provider<Enablable> appContextProvider, Provider<SecurityGateway> settingsProvider,
      Provider<CoreStateSource> connectivityProvider, Provider<ChatLinkChecker> eventBusProvider,
      Provider<MessengerGateway> messageStoreProvider,
      Provider<ChatProfileRepository> mediaLoaderProvider,
      Provider<ContactRepository> presenceProvider, Provider<ChatsInteractor> notifierProvider,
      Provider<ProximitySource> cacheProvider, Provider<VibratorControl> uploaderProvider,
      Provider<ChatListRepository> draftProvider,
      Provider<SearchMessagesHolder> analyticsProvider, Provider<ChatSearchGateway> typingProvider,
      Provider<FileRepository> navigatorProvider, Provider<SignalCallService> attachmentProvider,
      Provider<MessageSource> receiptProvider,
      Provider<ContactProfileRepository> reactionProvider,
      Provider<AppSettings> resourceProvider, Provider<AnalyticsEventSink> threadProvider,
      Provider<BillingRepositoryApi> muteProvider, Provider<Availability> viewStateProvider) {
    this.sessionProvider = sessionProvider;
    this.appContextProvider = appContextProvider;
    this.settingsProvider = settingsProvider;
    this.connectivityProvider = connectivityProvider;
    this.eventBusProvider = eventBusProvider;
    this.messageStoreProvider = messageStoreProvider;
    this.mediaLoaderProvider = mediaLoaderProvider;
    this.presenceProvider = presenceProvider;
    this.notifierProvider = notifierProvider;
    this.cacheProvider = cacheProvider;
    this.uploaderProvider = uploaderProvider;
    this.draftProvider = draftProvider;
    this.analyticsProvider = analyticsProvider;
    this.typingProvider = typingProvider;
    this.navigatorProvider = navigatorProvider;
    this.attachmentProvider = attachmentProvider;
    this.receiptProvider = receiptProvider;
    this.reactionProvider = reactionProvider;
    this.resourceProvider = resourceProvider;
    this.threadProvider = threadProvider;
    this.muteProvider = muteProvider;
    this.viewStateProvider = viewStateProvider;
  }

  /**
   * Static entry point that forwards its arguments unchanged, in constructor order, to a new
   * factory.
   */
  public static ChatScreenProvider create(Provider<AccountApi> sessionProvider,
      Provider<Enablable> appContextProvider, Provider<SecurityGateway> settingsProvider,
      Provider<CoreStateSource> connectivityProvider, Provider<ChatLinkChecker> eventBusProvider,
      Provider<MessengerGateway> messageStoreProvider,
      Provider<ChatProfileRepository> mediaLoaderProvider,
      Provider<ContactRepository> presenceProvider, Provider<ChatsInteractor> notifierProvider,
      Provider<ProximitySource> cacheProvider, Provider<VibratorControl> uploaderProvider,
      Provider<ChatListRepository> draftProvider,
      Provider<SearchMessagesHolder> analyticsProvider, Provider<ChatSearchGateway> typingProvider,
      Provider<FileRepository> navigatorProvider, Provider<SignalCallService> attachmentProvider,
      Provider<MessageSource> receiptProvider,
      Provider<ContactProfileRepository> reactionProvider,
      Provider<AppSettings> resourceProvider, Provider<AnalyticsEventSink> threadProvider,
      Provider<BillingRepositoryApi> muteProvider, Provider<Availability> viewStateProvider) {
    return new ChatScreenProvider(sessionProvider, appContextProvider, settingsProvider, connectivityProvider, eventBusProvider, messageStoreProvider, mediaLoaderProvider, presenceProvider, notifierProvider, cacheProvider, uploaderProvider, draftProvider, analyticsProvider, typingProvider, navigatorProvider, attachmentProvider, receiptProvider, reactionProvider, resourceProvider, threadProvider, muteProvider, viewStateProvider);
  }

  @Override
  public SingleChatFeature get() {
    // Each call creates a separate feature and this factory keeps no instance, so two calls yield
    // two objects with separately resolved dependencies.
    SingleChatFeature instance = new SingleChatFeature();
    // The eager get() calls from here on run in the order written. An exception from any provider
    // aborts injection, and no instance is returned.
    HolderInjectors.setClient(instance, sessionProvider.get());
    HolderInjectors.setHandler(instance, appContextProvider.get());
    HolderInjectors.setConfig(instance, settingsProvider.get());
    HolderInjectors.setRouter(instance, connectivityProvider.get());
    ViewInjector.setChatFeaturesToggleEntity(instance, eventBusProvider.get());
    // DoubleCheck.lazy yields a Lazy that calls the provider on its first get() and returns that
    // same object afterwards. A new Lazy is made per feature, so the memoized value is not shared
    // across feature instances.
    ViewInjector.setLazyChatRepository(instance, DoubleCheck.lazy(messageStoreProvider));
    ViewInjector.setLazyChatProfileRepository(instance, DoubleCheck.lazy(mediaLoaderProvider));
    ViewInjector.setLazyContactRepository(instance, DoubleCheck.lazy(presenceProvider));
    ViewInjector.setLazyMessageRepository(instance, DoubleCheck.lazy(notifierProvider));
    ViewInjector.setLazyProximitySensor(instance, DoubleCheck.lazy(cacheProvider));
    ViewInjector.setLazyVibrator(instance, DoubleCheck.lazy(uploaderProvider));
    // Back to eager resolution: the ChatListRepository is fetched now, while the feature is still
    // being built.
    ViewInjector.setChatListRepository(instance, draftProvider.get());
    ViewInjector.setNavigator(instance, analyticsProvider.get());
    // The ChatSearchGateway is lazy like the six repositories above and is resolved on first use.
    ViewInjector.setLazyShareRepository(instance, DoubleCheck.lazy(typingProvider));
    ViewInjector.setFileController(instance, navigatorProvider.get());
    ViewInjector.setCallsRepository(instance, attachmentProvider.get());
    ViewInjector.setBaseMessageRepository(instance, receiptProvider.get());
    ViewInjector.setContactProfileRepository(instance, reactionProvider.get());
    ViewInjector.setPreferences(instance, resourceProvider.get());
    ViewInjector.setAnalyticsRepository(instance, threadProvider.get());
    ViewInjector.setBillingRepository(instance, muteProvider.get());
    // Goes through ChatStateInjector rather than ViewInjector, and that helper assigns
    // singleChatFeatureToggle directly.
    ChatStateInjector.setViewState(instance, viewStateProvider.get());
    return instance;
  }
}
