/*
 * Turns raw device-orientation readings into portrait or landscape events for an
 * OrientationCallback, and only while the system auto-rotate setting is on. Each reading is
 * snapped to 0, 90, 180 or 270 degrees if it lies within 10 degrees of one of them; readings in
 * between are dropped. lastOrientation keeps the last snapped angle, so a repeat reports -1.
 * Nothing is reported until start() enables the listener, and stop() halts it.
 */
package orientation;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;

public class OrientationHelper {
    public int lastOrientation = -1;
    public final OrientationEventListener listener;
    public final Context context;


    public OrientationHelper(final Context context, final OrientationCallback callback) {
        this.context = context;
        this.listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientationFloat) {
                int orientation;
                // The setting is read again on every reading, so turning auto-rotate off silences
                // events at once; with a null callback all readings are ignored.
                if (callback != null && checkAutoRotation()) {
                    if (orientationFloat == ORIENTATION_UNKNOWN) callback.onOrientationChanged(-1);
                    else {
                        // Bounds are exclusive: 355 gives 0 and 95 gives 90, while 10, 120 or 350
                        // return without any callback.
                        if (orientationFloat > 350 || orientationFloat < 10) orientation = 0;
                        else if (orientationFloat > 80 && orientationFloat < 100) {
                            orientation = 90;
                        } else if (orientationFloat > 170 && orientationFloat < 190) {
                            orientation = 180;
                        } else if (orientationFloat > 260 && orientationFloat < 280) {
                            orientation = 270;
                        } else {
                            return;
                        }


                        // The angle is compared rather than the code, so turning from 0 to 180
                        // counts as a change and reports portrait (0) again.
                        if (lastOrientation == orientation) {
                            callback.onOrientationChanged(-1);
                        } else {
                            lastOrientation = orientation;
                            if (orientation == 0 || orientation == 180) {
                                callback.onOrientationChanged(0);
                            } else {
                                callback.onOrientationChanged(1);
                            }
                        }

                    }

                }
            }
        };
    }

    public void stop() {
        listener.disable();
    }

    public void start() {
        listener.enable();
    }

    public final boolean checkAutoRotation() {
        boolean result = false;
        int ScreenLocked;
        try {
            // The value 1 means auto-rotate is on; any other value, or a missing setting (logged
            // and taken as 0), gives false.
            ScreenLocked = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(OrientationHelper.class.getSimpleName(), "" + e.getMessage());
            ScreenLocked = 0;
        }
        if (1 == ScreenLocked) {
            result = true;
        }
        return result;
    }
}
