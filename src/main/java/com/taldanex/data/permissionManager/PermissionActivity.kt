/*
 * Runs a runtime permission request in a screen of its own and reports the result through one of
 * three callbacks held on PermissionManager. The permission names come from the "permissions"
 * intent extra. onCreate reports a grant at once if the device is below Android M or everything is
 * already granted, and otherwise asks the system. The system's answer, delivered to
 * onRequestPermissionsResult, is sorted into granted, permanently denied or denied. Every outcome
 * runs exactly one callback and then finishes the activity.
 */
package com.taldanex.data.permissionManager

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.di.context3.PermissionManager

class PermissionActivity : AppCompatActivity() {

    /**
     * Read on first access; the non-null assertion throws if the launching intent has no
     * "permissions" extra.
     */
    val permissions: Array<String> by lazy {
        intent.getStringArrayExtra("permissions")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        when {
            // Below Android M there are no runtime prompts, so permissions are treated as granted
            // without checking.
            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M -> {
                onGranted()
            }
            hasAllPermissions(permissions) -> {
                onGranted()
            }
            else -> {
                ActivityCompat.requestPermissions(
                    this,
                    permissions,
                    REQUESTCODE
                )
            }
        }
    }

    /**
     * The requestCode is not checked; this activity only ever issues one request.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when {
            // Empty grantResults, as when the request is interrupted, counts as not granted and
            // falls through to the denial checks.
            allGranted(grantResults) -> {
                onGranted()
            }

            // A permission that is still missing and has no rationale to show counts as denied for
            // good.
            anyPermanentlyDenied(permissions) -> {
                onPermanentlyDenied()
            }

            else -> {
                onDenied()
            }
        }
    }

    fun hasAllPermissions(permissions: Array<String>): Boolean {
        return permissions.all { permission ->
            ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
        }
    }

    fun allGranted(grantResults: IntArray): Boolean {
        return grantResults.isNotEmpty() && grantResults.all { result ->
            result == PackageManager.PERMISSION_GRANTED
        }
    }

    fun anyPermanentlyDenied(permissions: Array<String>): Boolean {
        return permissions.any { permission ->
            ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
        }
    }

    fun onGranted() {
        PermissionManager.onGrantedCallback.invoke()
        finish()
    }

    fun onDenied() {
        PermissionManager.onDeniedCallback.invoke()
        finish()
    }

    fun onPermanentlyDenied() {
        PermissionManager.onDeniedForeverCallback.invoke()
        finish()
    }

    companion object {
        private const val REQUESTCODE = 0
    }
}
