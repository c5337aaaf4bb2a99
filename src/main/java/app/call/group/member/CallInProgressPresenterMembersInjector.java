/*
 * Assigns the call controller field of a CallMembersPresenter by plain reference assignment, with
 * no null check.
 */
package app.call.group.member;

import app.core.call.CallController;

public final class CallInProgressPresenterMembersInjector {
  public static void injectCallController(CallMembersPresenter instance,
      CallController callController) {
    instance.callController = callController;
  }
}
