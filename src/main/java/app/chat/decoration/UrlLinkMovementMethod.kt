/*
 * Extends LinkMovementMethod so that lifting a finger on a URLSpan passes that span's URL to the
 * subclass's onUrlClick instead of following the link. Every other touch action, and any release
 * that misses a link, falls through to the superclass.
 */
package app.chat.decoration

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class UrlLinkMovementMethod : LinkMovementMethod() {
    abstract fun onUrlClick(url: String)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val layout = widget.layout
                // The touch point is moved into layout coordinates by removing the padding and
                // adding the scroll, then resolved to a line and a character offset.
                val offset =
                    layout.getOffsetForHorizontal(
                        layout.getLineForVertical(y - widget.totalPaddingTop + widget.scrollY),
                        (x - widget.totalPaddingLeft + widget.scrollX).toFloat(),
                    )
                val urlSpans: Array<URLSpan> =
                    buffer.getSpans<URLSpan>(
                        offset,
                        offset,
                        URLSpan::class.java,
                    )
                if (urlSpans.isNotEmpty()) {
                    // Any click listener on the TextView is removed before the URL is handed on.
                    widget.setOnClickListener(null)
                    onUrlClick(urlSpans[0].url)
                } else {
                    super.onTouchEvent(widget, buffer, event)
                }
                // Both branches report the release as not consumed.
                return false
            }

            else -> return super.onTouchEvent(widget, buffer, event)
        }
    }
}
