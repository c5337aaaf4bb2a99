package orientation;

/**
 * Codes can repeat: turning from 0 to 180 degrees sends 0 again.
 */
public interface OrientationCallback {
    /*
     * code = -1: orientation unknown or unchanged
     * code = 0: device turned to portrait (0 or 180 degrees)
     * code = 1: device turned to landscape (90 or 270 degrees)
     * */

    void onOrientationChanged(int code);
}
