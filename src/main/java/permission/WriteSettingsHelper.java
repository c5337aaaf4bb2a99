package permission;

import android.annotation.TargetApi;
import android.content.Context;
import android.provider.Settings;

public class WriteSettingsHelper {
    /**
     * Checks to see if the device can write to settings. This is available for all devices
     * before marshmallow, but marshmallow and later devices need permission
     *
     * @param context the context used to check the permission
     * @return True if the user can, false otherwise.
     */
    @TargetApi(23)
    public static boolean canWriteSettings(Context context) {
        // Settings.System.canWrite exists only from API 23. Older versions skip the call and
        // always report true.
        return BuildUtils.isMarshmallowOrLater() ? Settings.System.canWrite(context) : true;
    }
}
