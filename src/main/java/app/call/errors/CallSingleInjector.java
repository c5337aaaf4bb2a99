/*
 * Assigns a CallOverlay to a CallSingleActivity's callView field directly, with no null check.
 */
package app.call.errors;

import app.call.overlay.CallOverlay;

import com.taldanex.features.callScreen.single.CallSingleActivity;

public final class CallSingleInjector {
    public static void setCallView(CallSingleActivity instance, CallOverlay callView) {
        instance.callView = callView;
    }
}
