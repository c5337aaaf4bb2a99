/*
 * Static setters for a CallPresenter. setPresenter stores a CallController in callController, and
 * setCallStateTracker stores a CallOverlay in the field named callView.
 */
package app.call.presenter;

import app.core.call.CallController;
import app.call.overlay.CallOverlay;

public final class CallStateInjector {
    public static void setPresenter(CallPresenter callPresenter, CallController callView) {
        callPresenter.callController = callView;
    }

    public static void setCallStateTracker(CallPresenter callPresenter, CallOverlay callStateTracker) {
        callPresenter.callView = callStateTracker;
    }
}
