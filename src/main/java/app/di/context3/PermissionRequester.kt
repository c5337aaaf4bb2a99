/*
 * Declares the contract for checking one permission with callbacks for each outcome. The companion
 * helpers hand multi-permission requests to the runWithPermissions extension on an Activity, and
 * fragments go through their host activity.
 */
package app.di.context3

import android.app.Activity
import androidx.fragment.app.Fragment
import app.audio.permission.PermissionRequest
import app.audio.permission.runWithPermissions

interface PermissionRequester {
    fun checkPermission(
        permission: String,
        onGranted: () -> Unit,
        onDenied: () -> Unit = {},
        onDeniedForever: () -> Unit = onDenied
    )

    companion object {
        fun request(activity: Activity, permissions: Array<String>, request: PermissionRequest, onGranted: () -> Unit) =
            activity.runWithPermissions(permissions, request, onGranted)

        fun request(fragment: Fragment, permissions: Array<String>, request: PermissionRequest, onGranted: () -> Unit) =
            fragment.requireActivity().runWithPermissions(permissions, request, onGranted)

        // Same as the Fragment overload of request, under another name.
        fun requestPermissions(fragment: Fragment, permissions: Array<String>, request: PermissionRequest, onGranted: () -> Unit) =
            this.request(fragment, permissions, request, onGranted)
    }
}
