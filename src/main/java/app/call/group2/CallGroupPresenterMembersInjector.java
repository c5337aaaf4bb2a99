package app.call.group2;

import app.core.domain.call.CallController;
import app.call.group.CallView;

public final class CallGroupPresenterMembersInjector {
  public static void injectCallGroupRouter(CallGroupPresenter instance,
      CallGroupRouter callGroupRouter) {
    instance.callGroupRouter = callGroupRouter;
  }

  public static void injectCallController(CallGroupPresenter instance,
      CallController callController) {
    instance.callController = callController;
  }

  public static void injectCallView(CallGroupPresenter instance, CallView callView) {
    instance.callView = callView;
  }
}
