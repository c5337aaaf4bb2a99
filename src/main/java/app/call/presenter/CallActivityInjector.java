/*
 * Writes a Vibrator directly into a CallActivity's vibrator field, so that field must be
 * accessible from this package.
 */
package app.call.presenter;

import android.os.Vibrator;

import com.taldanex.features.call_screen.single.CallActivity;

public final class CallActivityInjector {
    public static void setVibrator(CallActivity callActivity, Vibrator vibrator) {
        callActivity.vibrator = vibrator;
    }
}
