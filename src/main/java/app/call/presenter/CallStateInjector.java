package app.call.presenter;

import app.core.call.CallController;
import app.main.features.call.state.CallStateTracker;

public final class CallStateInjector {
    public static void setPresenter(CallPresenter callPresenter, CallController callView) {
        callPresenter.callController = callView;
    }

    public static void setCallStateTracker(CallPresenter callPresenter, CallStateTracker callStateTracker) {
        callPresenter.callView = callStateTracker;
    }
}
