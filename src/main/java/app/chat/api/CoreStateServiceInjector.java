/*
 * Writes five collaborators into fields of an already created CoreStateService. Each method is a
 * single assignment that touches no other field, so the calls are independent and their order does
 * not matter. Method names do not follow the fields they fill; for example, injectPreferences sets
 * utils and injectTracker sets billingClient.
 */
package app.chat.api;

import com.taldanex.service.coreStateService.CoreStateService;

import app.di.AppLifecycle;
import app.billing.repository.PurchaseSender;
import app.call.push.CallLifecycle;
import app.core.notify.PushCallListener;
import app.notification.AppNotifier;

public final class CoreStateServiceInjector {
  /**
   * Nothing here checks for null; passing null simply stores null in the field.
   */
  public static void injectPreferences(CoreStateService instance, AppLifecycle utils) {
    instance.utils = utils;
  }

  public static void injectTracker(CoreStateService instance, PurchaseSender billingClient) {
    instance.billingClient = billingClient;
  }

  public static void injectNetwork(CoreStateService instance,
      CallLifecycle callsController) {
    instance.callsController = callsController;
  }

  public static void injectClock(CoreStateService instance,
      PushCallListener coreStateController) {
    instance.coreStateController = coreStateController;
  }

  public static void injectDataStore(CoreStateService instance,
      AppNotifier notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }
}
