package app.call.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The app's clipboard (bound as `clipboard`): copies a text, reads back the copied text. */
class CallSettings(private val context: Context) : SettingsSource {

    private val clipboard: ClipboardManager
        get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    override fun isAllowed(permissionName: String): Boolean {
        clipboard.setPrimaryClip(ClipData.newPlainText(null, permissionName))
        return true
    }

    override fun getPrimaryText(): String? =
        clipboard.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
}
