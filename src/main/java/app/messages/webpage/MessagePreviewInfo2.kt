/*
 * Holds link preview data: the URL and its normalized form, a title and description, thumbnail
 * bytes, and an image URL with its width, height and data size. Every parameter has a default, so
 * an instance built with no arguments has empty strings, an empty thumbnail and zeros. Equality,
 * hashing and the string form are written out by hand and cover all nine fields.
 */
package app.messages.webpage

class MessagePreviewInfo2(
    val url: String = "",
    val normalizedUrl: String = "",
    val title: String = "",
    val thumbnail: ByteArray = ByteArray(0),
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val imageDataSize: Int = 0,
    val imageUrl: String = "",
    val descriptionText: String = "") {

    /**
     * Compares the nine fields in declaration order and returns false at the first one that
     * differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessagePreviewInfo2) return false

        if (url != other.url) return false
        if (normalizedUrl != other.normalizedUrl) return false
        if (title != other.title) return false
        if (thumbnail != other.thumbnail) return false
        if (imageWidth != other.imageWidth) return false
        if (imageHeight != other.imageHeight) return false
        if (imageDataSize != other.imageDataSize) return false
        if (imageUrl != other.imageUrl) return false
        if (descriptionText != other.descriptionText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + normalizedUrl.hashCode()
        result = 31 * result + title.hashCode()
        // contentHashCode hashes the thumbnail by its bytes, so two arrays with the same contents
        // give the same value. The Int fields below are added directly because an Int is its own
        // hash.
        result = 31 * result + thumbnail.contentHashCode()
        result = 31 * result + imageWidth
        result = 31 * result + imageHeight
        result = 31 * result + imageDataSize
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + descriptionText.hashCode()
        return result
    }

    /**
     * contentToString prints the thumbnail's byte values; a plain array in a template would print
     * only its type and identity hash.
     */
    override fun toString(): String {
        return "MessagePreviewInfo(url=$url, normalizedUrl=$normalizedUrl, title=$title, " +
                "thumbnail=${thumbnail.contentToString()}, imageWidth=$imageWidth, imageHeight=$imageHeight, " +
                "imageDataSize=$imageDataSize, imageUrl=$imageUrl, descriptionText=$descriptionText)"
    }
}
