/*
 * String helpers for EditText text width, millisecond duration formatting with the receiver as
 * pattern, whitespace collapsing and Uri parsing.
 */
package app.util

import android.graphics.Rect
import android.net.Uri
import android.widget.EditText

import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Extension function to return the string width.
 * Measured with the edit text's paint, plus one average character width.
 */
fun String.measureTextWidth(textView: EditText): Int {
    val bounds = Rect()
    textView.paint.getTextBounds(this, 0, this.length, bounds)
    // Adds the average character width, skipped for empty text to avoid dividing by zero; for
    // example, a width of 100 and a length of 4 gives 125.
    val additionalWidth = if (this.isEmpty()) 0 else bounds.width() / this.length
    return bounds.width() + additionalWidth
}

/**
 * Under one minute yields "", for example 59999 ms.
 */
fun String.formatMinutes(itemLong: Long) : String = TimeUnit.MILLISECONDS.toMinutes(itemLong).let {
    if (it == 0L) {
        ""
    } else {
        String.format(Locale.getDefault(), this, it)
    }
}

/**
 * Keeps only the seconds within the minute, so 125000 ms gives 5.
 */
fun String.formatSeconds(itemLong: Long) : String = (TimeUnit.MILLISECONDS.toSeconds(itemLong) % 60).let {
    String.format(Locale.getDefault(), this, it)
}

fun String.collapseWhitespace() = replace("\\s+".toRegex()," ").trim()


fun String.parseToUri(): Uri = Uri.parse(this)
