/*
 * Assembles a GroupChatPresenter from twenty-two providers. The constructor only stores them, and
 * each get() creates a presenter with its no-argument constructor and fills it field by field
 * through HolderInjectors, ViewInjector and finally ChatMessageSinkInjector. Fifteen dependencies
 * are resolved eagerly during that call. The other seven are contactsList, presenceTracker,
 * mediaUploader, roomRegistry, analyticsLogger, crashReporter and blockedUsers, which are wrapped
 * with DoubleCheck.lazy so they are created only when the presenter first asks for them.
 */
package app.chat.groupcall;

import app.base.HolderInjectors;
import app.billing.repository.BillingRepositoryApi;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.chat.files.FileRepository;
import app.chat.list.ChatListRepository;
import app.chat.model.Enablable;
import app.chat.model.SearchMessagesHolder;
import app.chat.presenter.ViewInjector;
import app.chat.search.ChatSearchGateway;
import app.chats.ChatsInteractor;
import app.chats.messages.MessageSource;
import app.container.AccountApi;
import app.core.chatlink.ChatLinkChecker;
import app.core.state.CoreStateSource;
import app.di.bundle.first.SecurityGateway;
import app.di.factory.sync.Sized;
import app.analytics.events.AnalyticsEventSink;
import app.prefs.AppSettings;
import app.signal.call.SignalCallService;
import app.sensor.proximity.ProximitySource;
import app.vibration.VibratorControl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatScreenFactory implements Factory<GroupChatPresenter> {

  /**
   * Its AccountApi value goes to HolderInjectors.setClient.
   */
  public final Provider<AccountApi> sessionStore;

  /**
   * Its Enablable value goes to HolderInjectors.setHandler.
   */
  public final Provider<Enablable> preferences;

  /**
   * Its SecurityGateway value goes to HolderInjectors.setConfig.
   */
  public final Provider<SecurityGateway> messageSource;

  /**
   * Its CoreStateSource value goes to HolderInjectors.setRouter.
   */
  public final Provider<CoreStateSource> userProfile;

  /**
   * Its ChatLinkChecker value goes to ViewInjector.setChatFeaturesToggleEntity.
   */
  public final Provider<ChatLinkChecker> networkClient;

  /**
   * Wrapped lazily for ViewInjector.setLazyChatRepository, so no MessengerGateway is obtained
   * while the presenter is being built.
   */
  public final Provider<MessengerGateway> contactsList;

  /**
   * Wrapped lazily for setLazyChatProfileRepository.
   */
  public final Provider<ChatProfileRepository> presenceTracker;

  /**
   * Wrapped lazily for setLazyContactRepository.
   */
  public final Provider<ContactRepository> mediaUploader;

  /**
   * Wrapped lazily for setLazyMessageRepository.
   */
  public final Provider<ChatsInteractor> roomRegistry;

  /**
   * Supplies the ProximitySource, which is wrapped lazily for setLazyProximitySensor.
   */
  public final Provider<ProximitySource> analyticsLogger;

  /**
   * Supplies the VibratorControl, which is wrapped lazily for setLazyVibrator.
   */
  public final Provider<VibratorControl> crashReporter;

  /**
   * Resolved eagerly for ViewInjector.setChatListRepository.
   */
  public final Provider<ChatListRepository> notificationSettings;

  /**
   * Its SearchMessagesHolder value goes to ViewInjector.setNavigator.
   */
  public final Provider<SearchMessagesHolder> clock;

  /**
   * Supplies the ChatSearchGateway, which is wrapped lazily for setLazyShareRepository.
   */
  public final Provider<ChatSearchGateway> blockedUsers;

  /**
   * Its FileRepository value goes to setFileController.
   */
  public final Provider<FileRepository> typingIndicator;

  /**
   * Its SignalCallService value goes to setCallsRepository.
   */
  public final Provider<SignalCallService> draftStore;

  /**
   * Its MessageSource value goes to setBaseMessageRepository.
   */
  public final Provider<MessageSource> readReceipts;

  /**
   * Its ContactProfileRepository value goes to setContactProfileRepository.
   */
  public final Provider<ContactProfileRepository> presenceStore;

  /**
   * Its AppSettings value goes to setPreferences.
   */
  public final Provider<AppSettings> chatTheme;

  /**
   * Its AnalyticsEventSink value goes to setAnalyticsRepository.
   */
  public final Provider<AnalyticsEventSink> voiceRecorder;

  /**
   * Its BillingRepositoryApi value goes to setBillingRepository.
   */
  public final Provider<BillingRepositoryApi> attachmentCache;

  /**
   * Its Sized value is injected last, through ChatMessageSinkInjector.
   */
  public final Provider<Sized> messageSink;

  public ChatScreenFactory(Provider<AccountApi> sessionStore,
      Provider<Enablable> preferences, Provider<SecurityGateway> messageSource,
      Provider<CoreStateSource> userProfile, Provider<ChatLinkChecker> networkClient,
      Provider<MessengerGateway> contactsList, Provider<ChatProfileRepository> presenceTracker,
      Provider<ContactRepository> mediaUploader, Provider<ChatsInteractor> roomRegistry,
      Provider<ProximitySource> analyticsLogger, Provider<VibratorControl> crashReporter,
      Provider<ChatListRepository> notificationSettings, Provider<SearchMessagesHolder> clock,
      Provider<ChatSearchGateway> blockedUsers, Provider<FileRepository> typingIndicator,
      Provider<SignalCallService> draftStore, Provider<MessageSource> readReceipts,
      Provider<ContactProfileRepository> presenceStore, Provider<AppSettings> chatTheme,
      Provider<AnalyticsEventSink> voiceRecorder, Provider<BillingRepositoryApi> attachmentCache,
      Provider<Sized> messageSink) {
    // Only stores the providers and calls none of them, so constructing the factory creates no
    // dependency.
    this.sessionStore = sessionStore;
    this.preferences = preferences;
    this.messageSource = messageSource;
    this.userProfile = userProfile;
    this.networkClient = networkClient;
    this.contactsList = contactsList;
    this.presenceTracker = presenceTracker;
    this.mediaUploader = mediaUploader;
    this.roomRegistry = roomRegistry;
    this.analyticsLogger = analyticsLogger;
    this.crashReporter = crashReporter;
    this.notificationSettings = notificationSettings;
    this.clock = clock;
    this.blockedUsers = blockedUsers;
    this.typingIndicator = typingIndicator;
    this.draftStore = draftStore;
    this.readReceipts = readReceipts;
    this.presenceStore = presenceStore;
    this.chatTheme = chatTheme;
    this.voiceRecorder = voiceRecorder;
    this.attachmentCache = attachmentCache;
    this.messageSink = messageSink;
  }

  /**
   * Takes arguments in the same order as the constructor. Every provider has a distinct type, so
   * swapping two arguments fails to compile instead of miswiring the presenter.
   */
  public static ChatScreenFactory create(Provider<AccountApi> sessionStore,
      Provider<Enablable> preferences, Provider<SecurityGateway> messageSource,
      Provider<CoreStateSource> userProfile, Provider<ChatLinkChecker> networkClient,
      Provider<MessengerGateway> contactsList, Provider<ChatProfileRepository> presenceTracker,
      Provider<ContactRepository> mediaUploader, Provider<ChatsInteractor> roomRegistry,
      Provider<ProximitySource> analyticsLogger, Provider<VibratorControl> crashReporter,
      Provider<ChatListRepository> notificationSettings, Provider<SearchMessagesHolder> clock,
      Provider<ChatSearchGateway> blockedUsers, Provider<FileRepository> typingIndicator,
      Provider<SignalCallService> draftStore, Provider<MessageSource> readReceipts,
      Provider<ContactProfileRepository> presenceStore, Provider<AppSettings> chatTheme,
      Provider<AnalyticsEventSink> voiceRecorder, Provider<BillingRepositoryApi> attachmentCache,
      Provider<Sized> messageSink) {
    return new ChatScreenFactory(sessionStore, preferences, messageSource, userProfile, networkClient, contactsList, presenceTracker, mediaUploader, roomRegistry, analyticsLogger, crashReporter, notificationSettings, clock, blockedUsers, typingIndicator, draftStore, readReceipts, presenceStore, chatTheme, voiceRecorder, attachmentCache, messageSink);
  }

  @Override
  public GroupChatPresenter get() {
    // A fresh presenter is built on every call, and nothing in this factory reuses an earlier one.
    GroupChatPresenter instance = new GroupChatPresenter();
    // The four HolderInjectors setters run before the ViewInjector setters, and each eager
    // provider is called at the moment its setter runs.
    HolderInjectors.setClient(instance, sessionStore.get());
    HolderInjectors.setHandler(instance, preferences.get());
    HolderInjectors.setConfig(instance, messageSource.get());
    HolderInjectors.setRouter(instance, userProfile.get());
    ViewInjector.setChatFeaturesToggleEntity(instance, networkClient.get());
    // DoubleCheck.lazy leaves the provider untouched here. The first get() on the returned Lazy
    // resolves it, and later calls return that same instance.
    ViewInjector.setLazyChatRepository(instance, DoubleCheck.lazy(contactsList));
    ViewInjector.setLazyChatProfileRepository(instance, DoubleCheck.lazy(presenceTracker));
    ViewInjector.setLazyContactRepository(instance, DoubleCheck.lazy(mediaUploader));
    ViewInjector.setLazyMessageRepository(instance, DoubleCheck.lazy(roomRegistry));
    ViewInjector.setLazyProximitySensor(instance, DoubleCheck.lazy(analyticsLogger));
    ViewInjector.setLazyVibrator(instance, DoubleCheck.lazy(crashReporter));
    ViewInjector.setChatListRepository(instance, notificationSettings.get());
    ViewInjector.setNavigator(instance, clock.get());
    ViewInjector.setLazyShareRepository(instance, DoubleCheck.lazy(blockedUsers));
    ViewInjector.setFileController(instance, typingIndicator.get());
    ViewInjector.setCallsRepository(instance, draftStore.get());
    ViewInjector.setBaseMessageRepository(instance, readReceipts.get());
    ViewInjector.setContactProfileRepository(instance, presenceStore.get());
    ViewInjector.setPreferences(instance, chatTheme.get());
    ViewInjector.setAnalyticsRepository(instance, voiceRecorder.get());
    ViewInjector.setBillingRepository(instance, attachmentCache.get());
    // The Sized dependency goes in last, after all ViewInjector fields are set.
    ChatMessageSinkInjector.injectMessageSink(instance, messageSink.get());
    return instance;
  }
}
