/*
 * Writes a CallView into an IncomingCallPresenter's callController field; PresenterFactory calls
 * it as its last injection step.
 */
package app.call.incoming;

import app.call.group.CallView;

public final class PresenterInjector {
    public static void injectPresenter(IncomingCallPresenter incomingCallPresenter, CallView callView) {
        incomingCallPresenter.callController = callView;
    }
}
