/*
 * Holds twelve static setters that each assign one dependency into a distinct field of a
 * MainScreenInteractor with no checks, so the caller fixes the values and their order; a repeated
 * call overwrites the field.
 */
package app.mainscreen;

import android.content.Context;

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
import app.di.factory.camera.Ready;

public final class ServiceMembersInjector {
  /**
   * Parameter names don't describe their values: this stores the BillingRepositoryApi in
   * billingRepository, and the other setters are likewise keyed by parameter type.
   */
  public static void injectResourceLoader(MainScreenInteractor instance,
      BillingRepositoryApi resourceLoader) {
    instance.billingRepository = resourceLoader;
  }

  public static void injectRouter(MainScreenInteractor instance, MessengerGateway router) {
    instance.chatRepository = router;
  }

  public static void injectNavigator(MainScreenInteractor instance,
      ContactRepository navigator) {
    instance.contactRepository = navigator;
  }

  public static void injectContext(MainScreenInteractor instance, Context context) {
    instance.context = context;
  }

  public static void injectConfig(MainScreenInteractor instance, CoreGateway config) {
    instance.coreGateway = config;
  }

  public static void injectMapper(MainScreenInteractor instance, GroupChatApi mapper) {
    instance.groupChatApi = mapper;
  }

  /**
   * FileRepository goes into fileController.
   */
  public static void injectClock(MainScreenInteractor instance, FileRepository clock) {
    instance.fileController = clock;
  }

  /**
   * The Ready value becomes mainScreenFeatureToggle.
   */
  public static void injectLogger(MainScreenInteractor instance, Ready logger) {
    instance.mainScreenFeatureToggle = logger;
  }

  /**
   * A ChatsInteractor, not an analytics object, fills messagesRepository.
   */
  public static void injectAnalytics(MainScreenInteractor instance, ChatsInteractor analytics) {
    instance.messagesRepository = analytics;
  }

  /**
   * AppNotifier is kept as notificationProvider.
   */
  public static void injectValidator(MainScreenInteractor instance, AppNotifier validator) {
    instance.notificationProvider = validator;
  }

  public static void injectCache(MainScreenInteractor instance, AppSettings cache) {
    instance.preferences = cache;
  }

  /**
   * ChatSearchGateway is stored as shareRepository.
   */
  public static void injectFormatter(MainScreenInteractor instance,
      ChatSearchGateway formatter) {
    instance.shareRepository = formatter;
  }
}
