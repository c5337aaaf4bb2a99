/*
 * Static logging bridge that writes messages to Android's log under one fixed tag, passes values
 * and exceptions to the crash reporter, and locates a log file in the public Downloads folder.
 */
package com.taldanex.logger;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import app.crashlog.CrashlyticsLogger;
import app.di.context3.PermissionManager;
import app.log.AppLog;

import java.io.File;

public class NativeLogUtils {

    public NativeLogUtils() {}
    /**
     * The same tag labels every logcat entry and also serves as the crash key name.
     */
    private static final String LOG_TAG = "[NATIVE APP LOG]: ";

    public static void D(String s) {
        Log.d(LOG_TAG, s);
    }

    public static void E(String s) {
        Log.e(LOG_TAG, s);
    }

    public static void I(String s) {
        Log.i(LOG_TAG, s);
    }

    public static void W(String s) {
        Log.w(LOG_TAG, s);
    }

    public static void crashlyticsAction(String s) {
        CrashlyticsLogger.INSTANCE.setCrashKey(LOG_TAG, s);
    }

    @Deprecated
    public static File getLocalLog(Context context) {
        if (!new PermissionManager(context).hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            try {
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "pushLog");
                // An existing file is returned unchanged; null comes back when the file is absent
                // and cannot be created, or after an exception has been logged.
                if (!file.exists() && !file.createNewFile())
                    return null;
                return file;
            } catch (Exception e) {
                AppLog.logThrowable(e);
            }
        }
        return null;
    }

    public static void recordException(String exceptionName) {
        CrashlyticsLogger.INSTANCE.recordException(new Throwable(exceptionName));
    }
}
