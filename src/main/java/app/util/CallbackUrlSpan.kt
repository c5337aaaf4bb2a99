package app.util

import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View

/**
 * to implement with [URLSpan] classes links that don't navigate to any page
 * but deliver application specific callbacks
 */
class CallbackUrlSpan(url: String, val callBack: () -> Unit) : URLSpan(url) {

    /**
     * Does not call super, so no view intent is sent for the url; only the callback runs.
     */
    override fun onClick(widget: View) {
        callBack()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Keeps the link colour that super applies but removes its underline.
        ds.isUnderlineText = false
    }
}
