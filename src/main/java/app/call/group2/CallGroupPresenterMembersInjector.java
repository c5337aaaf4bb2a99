/*
 * Static setters for the three fields specific to CallGroupPresenter: its router, call controller
 * and group call overlay. Each is a plain assignment that keeps whatever reference it is given,
 * null included.
 */
package app.call.group2;

import app.core.call.CallController;
import app.call.groupoverlay.GroupCallOverlay;

public final class CallGroupPresenterMembersInjector {
  public static void injectCallGroupRouter(CallGroupPresenter instance,
      CallGroupRouter callGroupRouter) {
    instance.callGroupRouter = callGroupRouter;
  }

  public static void injectCallController(CallGroupPresenter instance,
      CallController callController) {
    instance.callController = callController;
  }

  public static void injectCallView(CallGroupPresenter instance, GroupCallOverlay callView) {
    instance.callView = callView;
  }
}
