/*
 * Eight static setters, each writing one dependency into a distinct CallHistoryInteractor field
 * with no checks; targets follow the parameter types, not the method names. AdapterFactory calls
 * all of them after the HolderInjectors step, and a repeated call overwrites the field.
 */
package app.welrovel.presenter;

import app.call.group.CallView;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.billing.repository.BillingRepositoryApi;
import e.a.h.s.calls.CallHistorySource;
import app.chat.ChatProfileRepository;
import app.signal.call.SignalCallService;
import app.core.login.LoginChecker;

public final class AdapterMembersInjector {
  public static void injectResourceLoader(CallHistoryInteractor instance,
      BillingRepositoryApi resourceLoader) {
    instance.billingRepository = resourceLoader;
  }

  /**
   * CallHistorySource is stored as welroVelRepository.
   */
  public static void injectAdapter(CallHistoryInteractor instance,
      CallHistorySource adapter) {
    instance.welroVelRepository = adapter;
  }

  /**
   * CallView is kept as callController.
   */
  public static void injectRecycler(CallHistoryInteractor instance, CallView recycler) {
    instance.callController = recycler;
  }

  /**
   * The LoginChecker becomes callsFeaturesToggleEntity.
   */
  public static void injectPager(CallHistoryInteractor instance, LoginChecker pager) {
    instance.callsFeaturesToggleEntity = pager;
  }

  /**
   * SignalCallService fills callsRepository.
   */
  public static void injectDecorator(CallHistoryInteractor instance,
      SignalCallService decorator) {
    instance.callsRepository = decorator;
  }

  public static void injectBinder(CallHistoryInteractor instance,
      ChatProfileRepository binder) {
    instance.chatProfileRepository = binder;
  }

  public static void injectRouter(CallHistoryInteractor instance, MessengerGateway router) {
    instance.chatRepository = router;
  }

  public static void injectNavigator(CallHistoryInteractor instance,
      ContactRepository navigator) {
    instance.contactRepository = navigator;
  }
}
