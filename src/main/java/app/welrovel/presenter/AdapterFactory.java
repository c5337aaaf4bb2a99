/*
 * Assembles a CallHistoryInteractor from twelve Providers held in final fields. Construction and
 * create only store them. Each get() builds a new interactor and resolves every provider once, in
 * field order, handing the first four results to HolderInjectors and the other eight to
 * AdapterMembersInjector. The same four HolderInjectors calls, in the same order, open
 * ServiceFactory.get() too, so the two interactors share that part of their wiring.
 */
package app.welrovel.presenter;

import app.base.HolderInjectors;
import app.container.AccountApi;
import app.call.group.CallView;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.billing.repository.BillingRepositoryApi;
import e.a.h.s.calls.CallHistorySource;
import app.chat.ChatProfileRepository;
import app.di.bundle.first.SecurityGateway;
import app.signal.call.SignalCallService;
import app.core.state.CoreStateSource;
import app.chat.model.Enablable;
import app.core.login.LoginChecker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdapterFactory implements Factory<CallHistoryInteractor> {
  public final Provider<AccountApi> accountApi;

  public final Provider<Enablable> enablable;

  public final Provider<SecurityGateway> securityGateway;

  public final Provider<CoreStateSource> coreStateSource;

  public final Provider<CallView> callView;

  public final Provider<ChatProfileRepository> chatProfileRepository;

  public final Provider<ContactRepository> contactRepository;

  public final Provider<MessengerGateway> messengerGateway;

  public final Provider<SignalCallService> signalCallService;

  public final Provider<CallHistorySource> callHistorySource;

  public final Provider<LoginChecker> loginChecker;

  public final Provider<BillingRepositoryApi> billingRepository;

  /**
   * All twelve parameter types differ, so a wrong argument order in create or elsewhere is a
   * compile error, not a silent miswiring.
   */
  public AdapterFactory(Provider<AccountApi> accountApi, Provider<Enablable> enablable,
      Provider<SecurityGateway> securityGateway, Provider<CoreStateSource> coreStateSource,
      Provider<CallView> callView, Provider<ChatProfileRepository> chatProfileRepository,
      Provider<ContactRepository> contactRepository, Provider<MessengerGateway> messengerGateway,
      Provider<SignalCallService> signalCallService, Provider<CallHistorySource> callHistorySource,
      Provider<LoginChecker> loginChecker, Provider<BillingRepositoryApi> billingRepository) {
    this.accountApi = accountApi;
    this.enablable = enablable;
    this.securityGateway = securityGateway;
    this.coreStateSource = coreStateSource;
    this.callView = callView;
    this.chatProfileRepository = chatProfileRepository;
    this.contactRepository = contactRepository;
    this.messengerGateway = messengerGateway;
    this.signalCallService = signalCallService;
    this.callHistorySource = callHistorySource;
    this.loginChecker = loginChecker;
    this.billingRepository = billingRepository;
  }

  /**
   * Each call returns a different interactor object, but whether the dependencies inside are
   * shared depends on each provider's own scoping.
   */
  @Override
  public CallHistoryInteractor get() {
    // Built with a no-argument constructor; a provider that throws leaves this half-populated
    // instance unreturned, and the exception reaches the caller.
    CallHistoryInteractor instance = new CallHistoryInteractor();
    HolderInjectors.setClient(instance, accountApi.get());
    HolderInjectors.setHandler(instance, enablable.get());
    HolderInjectors.setConfig(instance, securityGateway.get());
    HolderInjectors.setRouter(instance, coreStateSource.get());
    // AdapterMembersInjector method names don't match their targets: injectRecycler stores the
    // CallView in callController, injectDecorator the SignalCallService in callsRepository,
    // injectAdapter the CallHistorySource in welroVelRepository, and injectPager the LoginChecker
    // in callsFeaturesToggleEntity.
    AdapterMembersInjector.injectRecycler(instance, callView.get());
    AdapterMembersInjector.injectBinder(instance, chatProfileRepository.get());
    AdapterMembersInjector.injectNavigator(instance, contactRepository.get());
    AdapterMembersInjector.injectRouter(instance, messengerGateway.get());
    AdapterMembersInjector.injectDecorator(instance, signalCallService.get());
    AdapterMembersInjector.injectAdapter(instance, callHistorySource.get());
    AdapterMembersInjector.injectPager(instance, loginChecker.get());
    // The billing repository is set last, into billingRepository.
    AdapterMembersInjector.injectResourceLoader(instance, billingRepository.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; takes the same twelve providers in the same order and
   * resolves none of them.
   */
  public static AdapterFactory create(Provider<AccountApi> accountApi,
      Provider<Enablable> enablable, Provider<SecurityGateway> securityGateway,
      Provider<CoreStateSource> coreStateSource, Provider<CallView> callView,
      Provider<ChatProfileRepository> chatProfileRepository,
      Provider<ContactRepository> contactRepository,
      Provider<MessengerGateway> messengerGateway, Provider<SignalCallService> signalCallService,
      Provider<CallHistorySource> callHistorySource, Provider<LoginChecker> loginChecker,
      Provider<BillingRepositoryApi> billingRepository) {
    return new AdapterFactory(accountApi, enablable, securityGateway, coreStateSource, callView, chatProfileRepository, contactRepository, messengerGateway, signalCallService, callHistorySource, loginChecker, billingRepository);
  }
}
