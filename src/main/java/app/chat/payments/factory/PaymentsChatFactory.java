/*
 * Assembles an AlsaToInteractorImpl by field injection. get() constructs an empty instance with
 * the no-argument constructor, then hands it to static setter helpers in HolderInjectors,
 * ViewInjector and PaymentsStateSetter, one dependency per call. Of the twenty-two providers,
 * fifteen are resolved immediately inside get(), while seven are wrapped with DoubleCheck.lazy so
 * their provider runs only when the interactor first asks for the value. Nothing is cached here,
 * so every get() returns a new interactor.
 */
package app.chat.payments.factory;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.chat.files.FileRepository;
import app.prefs.AppSettings;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.analytics.events.AnalyticsEventSink;
import app.billing.repository.BillingRepositoryApi;
import app.signal.call.SignalCallService;
import app.chat.list.ChatListRepository;
import app.chats.ChatsInteractor;
import app.chats.messages.MessageSource;
import app.alsato.AlsatoGateway;
import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.di.bundle.first.SecurityGateway;
import app.core.state.CoreStateSource;
import app.sensor.proximity.ProximitySource;
import app.vibration.VibratorControl;
import app.chat.presenter.ViewInjector;
import app.chat.model.Enablable;
import app.chat.model.SearchMessagesHolder;
import app.core.chatlink.ChatLinkChecker;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PaymentsChatFactory implements Factory<AlsaToInteractorImpl> {
  /**
   * Each field is matched to its setter by type in get(), not by name; for example,
   * sessionProvider supplies the AccountApi passed to HolderInjectors.setClient.
   */
  public final Provider<AccountApi> sessionProvider;

  public final Provider<Enablable> settingsProvider;

  public final Provider<SecurityGateway> paymentStateProvider;

  public final Provider<CoreStateSource> balanceProvider;

  public final Provider<ChatLinkChecker> dialogProvider;

  /**
   * timerProvider supplies the MessengerGateway; get() never calls it directly but wraps it in
   * DoubleCheck.lazy for setLazyChatRepository.
   */
  public final Provider<MessengerGateway> timerProvider;

  /**
   * chatProvider, bridgeProvider, cartProvider, orderProvider and receiptProvider are likewise
   * only passed to DoubleCheck.lazy, so building the interactor does not create a
   * ChatProfileRepository, ContactRepository, ChatsInteractor, ProximitySource or VibratorControl.
   */
  public final Provider<ChatProfileRepository> chatProvider;

  public final Provider<ContactRepository> bridgeProvider;

  public final Provider<ChatsInteractor> cartProvider;

  public final Provider<ProximitySource> orderProvider;

  public final Provider<VibratorControl> receiptProvider;

  public final Provider<ChatListRepository> historyProvider;

  public final Provider<SearchMessagesHolder> contextProvider;

  /**
   * walletProvider is the seventh lazily wrapped provider, backing setLazyShareRepository with a
   * ChatSearchGateway.
   */
  public final Provider<ChatSearchGateway> walletProvider;

  public final Provider<FileRepository> analyticsProvider;

  public final Provider<SignalCallService> notifierProvider;

  public final Provider<MessageSource> clockProvider;

  public final Provider<ContactProfileRepository> validatorProvider;

  public final Provider<AppSettings> formatterProvider;

  public final Provider<AnalyticsEventSink> storageProvider;

  public final Provider<BillingRepositoryApi> networkProvider;

  /**
   * stateProvider's AlsatoGateway is the only value written through PaymentsStateSetter, which
   * assigns the interactor's alsaToRepository field.
   */
  public final Provider<AlsatoGateway> stateProvider;

  /**
   * Stores the providers without calling them; no dependency is created until get() runs.
   */
  public PaymentsChatFactory(
      Provider<AccountApi> sessionProvider,
      Provider<Enablable> settingsProvider,
      Provider<SecurityGateway> paymentStateProvider,
      Provider<CoreStateSource> balanceProvider,
      Provider<ChatLinkChecker> dialogProvider,
      Provider<MessengerGateway> timerProvider,
      Provider<ChatProfileRepository> chatProvider,
      Provider<ContactRepository> bridgeProvider,
      Provider<ChatsInteractor> cartProvider,
      Provider<ProximitySource> orderProvider,
      Provider<VibratorControl> receiptProvider,
      Provider<ChatListRepository> historyProvider,
      Provider<SearchMessagesHolder> contextProvider,
      Provider<ChatSearchGateway> walletProvider,
      Provider<FileRepository> analyticsProvider,
      Provider<SignalCallService> notifierProvider,
      Provider<MessageSource> clockProvider,
      Provider<ContactProfileRepository> validatorProvider,
      Provider<AppSettings> formatterProvider,
      Provider<AnalyticsEventSink> storageProvider,
      Provider<BillingRepositoryApi> networkProvider,
      Provider<AlsatoGateway> stateProvider) {
    this.sessionProvider = sessionProvider;
    this.settingsProvider = settingsProvider;
    this.paymentStateProvider = paymentStateProvider;
    this.balanceProvider = balanceProvider;
    this.dialogProvider = dialogProvider;
    this.timerProvider = timerProvider;
    this.chatProvider = chatProvider;
    this.bridgeProvider = bridgeProvider;
    this.cartProvider = cartProvider;
    this.orderProvider = orderProvider;
    this.receiptProvider = receiptProvider;
    this.historyProvider = historyProvider;
    this.contextProvider = contextProvider;
    this.walletProvider = walletProvider;
    this.analyticsProvider = analyticsProvider;
    this.notifierProvider = notifierProvider;
    this.clockProvider = clockProvider;
    this.validatorProvider = validatorProvider;
    this.formatterProvider = formatterProvider;
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
    this.stateProvider = stateProvider;
  }

  /**
   * Static entry equivalent to the constructor, taking the providers in the same order.
   */
  public static PaymentsChatFactory create(
      Provider<AccountApi> sessionProvider,
      Provider<Enablable> settingsProvider,
      Provider<SecurityGateway> paymentStateProvider,
      Provider<CoreStateSource> balanceProvider,
      Provider<ChatLinkChecker> dialogProvider,
      Provider<MessengerGateway> timerProvider,
      Provider<ChatProfileRepository> chatProvider,
      Provider<ContactRepository> bridgeProvider,
      Provider<ChatsInteractor> cartProvider,
      Provider<ProximitySource> orderProvider,
      Provider<VibratorControl> receiptProvider,
      Provider<ChatListRepository> historyProvider,
      Provider<SearchMessagesHolder> contextProvider,
      Provider<ChatSearchGateway> walletProvider,
      Provider<FileRepository> analyticsProvider,
      Provider<SignalCallService> notifierProvider,
      Provider<MessageSource> clockProvider,
      Provider<ContactProfileRepository> validatorProvider,
      Provider<AppSettings> formatterProvider,
      Provider<AnalyticsEventSink> storageProvider,
      Provider<BillingRepositoryApi> networkProvider,
      Provider<AlsatoGateway> stateProvider) {
    return new PaymentsChatFactory(sessionProvider, settingsProvider, paymentStateProvider, balanceProvider, dialogProvider, timerProvider, chatProvider, bridgeProvider, cartProvider, orderProvider, receiptProvider, historyProvider, contextProvider, walletProvider, analyticsProvider, notifierProvider, clockProvider, validatorProvider, formatterProvider, storageProvider, networkProvider, stateProvider);
  }

  @Override
  public AlsaToInteractorImpl get() {
    // Relies on the no-argument constructor; every dependency arrives afterwards through setters,
    // so the object is incomplete until the final setter returns.
    final AlsaToInteractorImpl instance = new AlsaToInteractorImpl();
    // Eager resolution: each get() here runs its provider now, in source order. If any provider
    // throws, the partly filled instance is dropped and the exception leaves get().
    HolderInjectors.setClient(instance, sessionProvider.get());
    HolderInjectors.setHandler(instance, settingsProvider.get());
    HolderInjectors.setConfig(instance, paymentStateProvider.get());
    HolderInjectors.setRouter(instance, balanceProvider.get());
    ViewInjector.setChatFeaturesToggleEntity(instance, dialogProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls timerProvider.get() at most once, on first use,
    // and caches that result for this interactor. Two interactors from separate get() calls hold
    // separate Lazy wrappers.
    ViewInjector.setLazyChatRepository(instance, DoubleCheck.lazy(timerProvider));
    ViewInjector.setLazyChatProfileRepository(instance, DoubleCheck.lazy(chatProvider));
    ViewInjector.setLazyContactRepository(instance, DoubleCheck.lazy(bridgeProvider));
    ViewInjector.setLazyMessageRepository(instance, DoubleCheck.lazy(cartProvider));
    ViewInjector.setLazyProximitySensor(instance, DoubleCheck.lazy(orderProvider));
    ViewInjector.setLazyVibrator(instance, DoubleCheck.lazy(receiptProvider));
    // Back to eager values: the chat list repository and the SearchMessagesHolder passed as
    // navigator are fetched now, unlike the lazy repositories above.
    ViewInjector.setChatListRepository(instance, historyProvider.get());
    ViewInjector.setNavigator(instance, contextProvider.get());
    // Seventh and last lazy wrapper; all later values are resolved immediately.
    ViewInjector.setLazyShareRepository(instance, DoubleCheck.lazy(walletProvider));
    ViewInjector.setFileController(instance, analyticsProvider.get());
    ViewInjector.setCallsRepository(instance, notifierProvider.get());
    ViewInjector.setBaseMessageRepository(instance, clockProvider.get());
    ViewInjector.setContactProfileRepository(instance, validatorProvider.get());
    ViewInjector.setPreferences(instance, formatterProvider.get());
    ViewInjector.setAnalyticsRepository(instance, storageProvider.get());
    ViewInjector.setBillingRepository(instance, networkProvider.get());
    // The payment-state gateway is set last and through PaymentsStateSetter, which writes the
    // field directly instead of using a ViewInjector helper.
    PaymentsStateSetter.setPaymentState(instance, stateProvider.get());
    // Returned to the caller without caching; a later get() repeats all fifteen eager lookups.
    return instance;
  }
}
