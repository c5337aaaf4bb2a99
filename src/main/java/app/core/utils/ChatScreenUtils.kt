package app.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.util.DurationFormatter
import app.util.ViewUtils
import app.util.isNetworkConnected

/** Height in pixels of the soft keyboard the last time it was seen open (see [observeKeyboardHeight]). */
var keyboardHeight: Int = 0
    private set

/** Follows [root]'s visible frame and records the keyboard height whenever the keyboard is open. */
fun Activity.observeKeyboardHeight(root: View) {
    root.viewTreeObserver.addOnGlobalLayoutListener {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val screenHeight = root.rootView.height
        val covered = screenHeight - visible.bottom
        // less than a sixth of the screen is a navigation bar, not a keyboard
        if (covered > screenHeight / 6) keyboardHeight = covered
    }
}

fun View.showSoftInput() = ViewUtils.showKeyboard(this)

fun View.dismissKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun Context.isNetworkAvailable(): Boolean = isNetworkConnected()

fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

fun openAppSettings(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    )
}

/** A voice recording's length, milliseconds as mm:ss. */
fun formatVoiceTime(millis: Long): String = DurationFormatter.formatDuration(millis / 1000)

fun toast(context: Context, @StringRes text: Int) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

fun toastText(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
