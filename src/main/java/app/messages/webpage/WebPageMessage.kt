/*
 * Extends Message2 with link-preview data: the URL, title, description, thumbnail and image
 * bitmaps, image URL and comments. Equality, hashing and the text form combine super's result with
 * every preview field. Two messages that super treats as equal therefore still differ if any
 * preview field differs.
 */
package app.messages.webpage

import android.graphics.Bitmap
import app.comments.CommentsData

class WebPageMessage constructor(
    val baseMessage: Message2,
    val url: String = "",
    var webTitle: String = "",
    var webDescription: String = "",
    var webThumbnail: Bitmap? = null,
    var webImage: Bitmap? = null,
    var webImageUrl: String = "",
    var comments: CommentsData = CommentsData()
) : Message2(baseMessage) {

    override fun equals(other: Any?): Boolean {
        // Super's check runs first; if it returns false, the preview fields are never compared.
        if (!super.equals(other)) return false
        if (other !is WebPageMessage) return false

        if (url != other.url) return false
        if (webTitle != other.webTitle) return false
        if (webDescription != other.webDescription) return false
        // Bitmaps are compared with Bitmap.equals, which Android does not override, so two
        // separately decoded copies of the same image count as different.
        if (webThumbnail != other.webThumbnail) return false
        if (webImageUrl != other.webImageUrl) return false
        if (webImage != other.webImage) return false
        if (comments != other.comments) return false

        return true
    }

    /**
     * Hashes the same fields equals compares, in steps of result = 31 * result + field hash, using
     * 0 for a null bitmap. For example, a super hash of 1 and a url hash of 5 give 36 after the
     * first step.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + webTitle.hashCode()
        result = 31 * result + webDescription.hashCode()
        result = 31 * result + (webThumbnail?.hashCode() ?: 0)
        result = 31 * result + webImageUrl.hashCode()
        result = 31 * result + (webImage?.hashCode() ?: 0)
        result = 31 * result + comments.hashCode()
        return result
    }

    /**
     * Bitmaps print through their default toString, so the text shows object identities rather
     * than image content.
     */
    override fun toString(): String {
        return "WebPageMessage(baseMessage=$baseMessage, url=$url, webTitle=$webTitle, webDescription=$webDescription, webThumbnail=$webThumbnail, webImage=$webImage, webImageUrl=$webImageUrl, comments=$comments)"
    }
}
