package permission;

import android.os.Build;

/**
 * Holds the version check that guards API 23 calls.
 */
public class BuildUtils {
    /**
     * Applies to devices At or after API 23
     *
     * @return Returns true or false depending on whether the device applies to marshmallow or later
     */
    public static boolean isMarshmallowOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
