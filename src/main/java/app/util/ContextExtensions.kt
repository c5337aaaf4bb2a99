/*
 * Extension helpers on Context and Activity for resolving resources, converting dp, loading
 * drawables with a transparent fallback, reading content URIs, looking up contact photos,
 * formatting message times, checking permissions and connectivity, controlling the keyboard and
 * showing toasts. The time patterns are two lazily built top-level strings, and each call picks
 * one according to the device's 24-hour setting.
 */
package app.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.provider.ContactsContract
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.taldanex.R
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Hour24Pattern serves as the lazy initializer, so the pattern is built once on first access.
 */
val msgDateTime24: String by lazy(Hour24Pattern)

fun Context.resolveColor(
    @ColorRes color: Int,
): Int = ContextCompat.getColor(this, color)

fun Context.resolveDimenPx(
    @DimenRes dim: Int,
): Int = this.resources.getDimensionPixelSize(dim)

val msgDateTime12: String by lazy(Hour12Pattern)

/**
 * The result is truncated, so 10 dp at density 2.625 gives 26.25, which becomes 26 px.
 */
fun Context.dpToPx(dp: Int) =
    TypedValue
        .applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics,
        ).toInt()

fun Context.getDrawableOrEmpty(res: Int) = ContextCompat.getDrawable(this, res) ?: ColorDrawable(Color.TRANSPARENT)

fun Context.getTintedDrawable(
    res: Int,
    @ColorRes color: Int,
) = ContextCompat.getDrawable(this, res)?.apply {
    // mutate() keeps the tint from spreading to other drawables that share state loaded from the
    // same resource.
    mutate()
    setTint(
        ContextCompat.getColor(this@getTintedDrawable, color),
    )
} ?: ColorDrawable(Color.TRANSPARENT)

/**
 * The stream is copied in 1024-byte chunks until read returns -1; a null stream yields an empty
 * array, and use closes the stream afterwards.
 */
@Throws(FileNotFoundException::class)
fun Context.readUriBytes(uri: String): ByteArray =
    contentResolver
        .openInputStream(uri.parseUri())
        .use { inputStream ->
            val bos = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            var read = 0
            inputStream?.run {
                read = inputStream.read(buffer)
                while (read != -1) {
                    bos.write(buffer, 0, read)
                    read = inputStream.read(buffer)
                }
            }
            bos.toByteArray()
        }

/**
 * This queries the contacts table by _ID and returns null when the cursor is null or has no
 * matching row.
 */
fun Context.getContactPhotoUri(id: String): String? {
    var photoUriStr: String? = null

    contentResolver
        .query(
            ContactsContract.Contacts.CONTENT_URI,
            null,
            ContactsContract.Contacts._ID + " = ?",
            arrayOf(id),
            null,
        )?.also { cursor ->
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)
                photoUriStr = cursor.getString(columnIndex)
                cursor.close()
            }
        }

    return photoUriStr
}

fun Context.formatMessageTime(dateMillis: Long): String {
    // A new SimpleDateFormat is built on each call in the default locale, using the 12- or 24-hour
    // pattern that matches the system setting.
    val pattern = if (DateFormat.is24HourFormat(this)) msgDateTime24 else msgDateTime12
    val msgTime = Date(dateMillis)
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    val formattedTime = sdf.format(msgTime)
    return formattedTime
}

fun Context.hasPermissions(vararg permissions: String): Boolean =
    permissions.all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

fun Activity.hideKeyboard() {
    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    var view = currentFocus
    if (view != null && imm.isActive()) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

fun Context.isNetworkConnected(): Boolean {
    val cm =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    // A null active network counts as disconnected.
    return activeNetwork?.isConnected ?: false
}

fun Context.toggleKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS)
}

fun Context.showPermissionDeniedToast() {
    showToastRes(R.string.perm_not_granted)
}

fun Context.showNoInternetToast() {
    showToastRes(R.string.no_internet_connection)
}

fun Context.showDefaultDialog() {
    AlertDialogs.showUnknownError(this)
}

fun Context.showToastRes(
    @StringRes resId: Int,
) {
    showToast(getString(resId))
}

fun Context.showToast(msg: CharSequence) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.reportError(msg: String) {
}
