package app.audio.permission

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.di.context3.PermissionManager
import com.taldanex.R

/** The permissions that were asked for, handed to the callbacks of a refused request. */
class PermissionResult(val permissions: Array<String>)

/**
 * What to do when a permission request is refused. With [handleRationale] a plain refusal first
 * explains why the permissions are needed and offers to ask again; [onDenied] runs if the user declines.
 */
class PermissionRequest(
    val handleRationale: Boolean = true,
    val onDenied: (PermissionResult) -> Unit = {},
    val onPermanentlyDenied: (PermissionResult) -> Unit = onDenied
)

/** Runs [onGranted] once all [permissions] are granted, asking for them through the PermissionActivity if needed. */
fun Activity.runWithPermissions(permissions: Array<String>, request: PermissionRequest, onGranted: () -> Unit) {
    val manager = PermissionManager(this)
    if (permissions.all(manager::hasPermission)) {
        onGranted()
        return
    }
    val result = PermissionResult(permissions)
    manager.requestPermissions(
        permissions,
        onGranted = onGranted,
        onDenied = {
            if (request.handleRationale && !isFinishing) {
                AlertDialog.Builder(this)
                    .setMessage(R.string.permission_rationale)
                    .setPositiveButton(R.string.retry_button) { _, _ ->
                        runWithPermissions(permissions, PermissionRequest(false, request.onDenied, request.onPermanentlyDenied), onGranted)
                    }
                    .setNegativeButton(R.string.cancel) { _, _ -> request.onDenied(result) }
                    .show()
            } else {
                request.onDenied(result)
            }
        },
        onDeniedForever = { request.onPermanentlyDenied(result) }
    )
}

@JvmName("runWithPermissionsFor")
fun runWithPermissions(activity: Activity, permissions: Array<String>, request: PermissionRequest, onGranted: () -> Unit) =
    activity.runWithPermissions(permissions, request, onGranted)

fun Activity.requestPermissions(permissions: Array<String>, request: PermissionRequest, onGranted: () -> Unit) =
    runWithPermissions(permissions, request, onGranted)

fun Fragment.requestPermissions(permissions: Array<String>, onGranted: () -> Unit) =
    requireActivity().runWithPermissions(permissions, PermissionRequest(), onGranted)
