/*
 * Fills two fields of an existing ScreenshotDetectingService: the SyncScheduler goes into
 * controller and the ShotWatcher goes into shotWatch, each with one plain assignment.
 */
package app.chat.sync;

import com.taldanex.service.screenshotDetectingService.ScreenshotDetectingService;

import com.screenshot.detector.ShotWatcher;

public final class ScreenshotServiceInjector {
  public static void injectListener(ScreenshotDetectingService instance,
      SyncScheduler controller) {
    instance.controller = controller;
  }

  public static void injectContext(ScreenshotDetectingService instance, ShotWatcher shotWatcher) {
    instance.shotWatch = shotWatcher;
  }
}
