package com.appcore.data.system

import android.app.ActivityManager
import android.content.Context

object AppRunningChecker {

    /** Whether a process of [packageName] is running and not merely cached. */
    fun isRunning(context: Context, packageName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processes = activityManager.runningAppProcesses ?: return false
        return processes.any {
            it.processName == packageName &&
                    it.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_SERVICE
        }
    }
}
