/*
 * Pairs the result of a web page preview fetch with an optional bitmap and compares instances on
 * both fields.
 */
package app.messages.webpage

import android.graphics.Bitmap

class WebPageImage(
    val result: WebPageResult,
    var webImage: Bitmap? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebPageImage) return false

        if (result != other.result) return false
        if (webImage != other.webImage) return false

        return true
    }

    override fun hashCode(): Int {
        // The local is named result1 because a local named result would shadow the result
        // property. Its value is the result's hash, then 31 times that plus the bitmap's hash, or
        // 0 when there is no bitmap.
        var result1 = result.hashCode()
        result1 = 31 * result1 + (webImage?.hashCode() ?: 0)

        return result1
    }

    override fun toString(): String {
        return "WebPageImage(result=$result, webImage=$webImage)"
    }

}
