/*
 * Assigns thirteen dependencies to a ContainerInteractorImpl. Each static method writes its
 * argument straight into one distinct field with no null check, so no call order is required, and
 * calling a setter again replaces the earlier value. Method and parameter names don't describe the
 * target, so choose a setter by its parameter type and the field in its body.
 */
package app.injection.detail;

import app.component.injection.CoreStateListener;
import app.chat.files.FileRepository;
import app.prefs.AppSettings;
import app.chat.adapter.ContactRepository;
import app.chat.adapter.MessengerGateway;
import app.account.repository.AccountRepositoryApi;
import app.analytics.events.AnalyticsEventSink;
import app.container.state.ContainerApi;
import app.core.control.CoreGateway;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.di.factory.dialog.RegistrationTypeProvider;
import e.a.l.t2.toggles.Toggle;

public final class DetailMembersInjector {
  /**
   * AccountRepositoryApi goes to accountRepository.
   */
  public static void injectHelper(ContainerInteractorImpl instance,
      AccountRepositoryApi helper) {
    instance.accountRepository = helper;
  }

  public static void injectStore(ContainerInteractorImpl instance,
      AnalyticsEventSink store) {
    instance.analyticsRepository = store;
  }

  /**
   * CoreStateListener is kept as appEventGateway.
   */
  public static void injectTracker(ContainerInteractorImpl instance,
      CoreStateListener tracker) {
    instance.appEventGateway = tracker;
  }

  public static void injectRouter(ContainerInteractorImpl instance, MessengerGateway router) {
    instance.chatRepository = router;
  }

  public static void injectNavigator(ContainerInteractorImpl instance,
      ContactProfileRepository navigator) {
    instance.contactProfileRepository = navigator;
  }

  /**
   * ContactRepository fills groupRepository, not a contact field.
   */
  public static void injectPresenter(ContainerInteractorImpl instance,
      ContactRepository presenter) {
    instance.groupRepository = presenter;
  }

  /**
   * ContainerApi goes to containerRepository.
   */
  public static void injectSession(ContainerInteractorImpl instance,
      ContainerApi session) {
    instance.containerRepository = session;
  }

  public static void injectConfig(ContainerInteractorImpl instance, CoreGateway config) {
    instance.coreApiRepository = config;
  }

  /**
   * FileRepository becomes fileController.
   */
  public static void injectClock(ContainerInteractorImpl instance, FileRepository clock) {
    instance.fileController = clock;
  }

  /**
   * The Toggle is stored as logoutFeatureToggle.
   */
  public static void injectMapper(ContainerInteractorImpl instance, Toggle mapper) {
    instance.logoutFeatureToggle = mapper;
  }

  public static void injectCache(ContainerInteractorImpl instance, AppSettings cache) {
    instance.preferences = cache;
  }

  /**
   * RegistrationTypeProvider is stored as registrationWizardFeatureToggle.
   */
  public static void injectLogger(ContainerInteractorImpl instance,
      RegistrationTypeProvider logger) {
    instance.registrationWizardFeatureToggle = logger;
  }

  /**
   * ChatSearchGateway lands in shareRepository.
   */
  public static void injectFormatter(ContainerInteractorImpl instance,
      ChatSearchGateway formatter) {
    instance.shareRepository = formatter;
  }
}
