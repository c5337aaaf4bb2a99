/*
 * Asks for runtime permissions by starting PermissionActivity with the permission names as an
 * Intent extra. The result callbacks cannot travel in an Intent, so they are parked in companion
 * fields that the activity side can read. requestPermissions therefore stores the callbacks first
 * and starts the activity second. Because the fields are shared, a new request replaces the
 * callbacks of any request still waiting.
 */
package app.di.context3

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.taldanex.data.permissionManager.PermissionActivity

class PermissionManager(
    private val context: Context
) : PermissionRequester {

    override fun checkPermission(
        permission: String, onGranted: () -> Unit, onDenied: () -> Unit, onDeniedForever: () -> Unit
    ) {
        // A single permission is wrapped in a one-element array, so both entry points share one
        // path.
        requestPermissions(
            arrayOf(permission), onGranted = onGranted, onDenied = onDenied, onDeniedForever = onDeniedForever
        )
    }

    fun requestPermissions(
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit,
        onDeniedForever: () -> Unit
    ) {
        setCallbacks(onGranted, onDenied, onDeniedForever)
        startPermissionActivity(permissions)
    }

    /**
     * Only reports the current grant state and never prompts; for example, a denied permission
     * gives false.
     */
    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun startPermissionActivity(permissions: Array<String>) {
        val intent = Intent(context, PermissionActivity::class.java).apply {
            // NEW_TASK is set because the stored Context may not be an Activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("permissions", permissions)
        }
        context.startActivity(intent)
    }

    companion object {
        /**
         * lateinit: reading any of these before setCallbacks has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var onGrantedCallback: () -> Unit
        lateinit var onDeniedCallback: () -> Unit
        lateinit var onDeniedForeverCallback: () -> Unit

        fun setCallbacks(
            onGranted: () -> Unit, onDenied: () -> Unit, onDeniedForever: () -> Unit
        ) {
            onGrantedCallback = onGranted
            onDeniedCallback = onDenied
            onDeniedForeverCallback = onDeniedForever
        }
    }
}
