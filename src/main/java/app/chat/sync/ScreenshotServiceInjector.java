package app.chat.sync;

import com.taldanex.service.screenshotDetectingService.ScreenshotDetectingService;

import app.screenshot.ScreenshotWatcher;

public final class ScreenshotServiceInjector {
  public static void injectListener(ScreenshotDetectingService instance,
      SyncScheduler controller) {
    instance.controller = controller;
  }

  public static void injectContext(ScreenshotDetectingService instance, ScreenshotWatcher shotWatcher) {
    instance.shotWatcher = shotWatcher;
  }
}
