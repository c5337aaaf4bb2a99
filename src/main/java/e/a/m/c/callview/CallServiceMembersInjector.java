/*
 * Writes the sound player, call controller, notifier and call view into a CallService's fields, in
 * the style of Dagger members injection. Each setter is an unchecked assignment, so the service's
 * fields hold exactly what was passed, null included.
 */
package e.a.m.c.callview;

import com.taldanex.features.call_screen.foreground_service.CallService;

import app.core.call.CallController;
import app.notification.AppNotifier;
import app.sound.CallSounds;

public final class CallServiceMembersInjector {
  public static void injectMediaPlayerManager(CallService instance,
      CallSounds mediaPlayerManager) {
    instance.mediaPlayerManager = mediaPlayerManager;
  }

  public static void injectController(CallService instance, CallController controller) {
    instance.controller = controller;
  }

  public static void injectNotificationProvider(CallService instance,
      AppNotifier notificationProvider) {
    instance.notificationProvider = notificationProvider;
  }

  public static void injectCallView(CallService instance,
      CallView callView) {
    instance.callView = callView;
  }
}
