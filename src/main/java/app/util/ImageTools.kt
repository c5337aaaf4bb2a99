package app.util

/** Avatar bytes for the core: a small thumbnail and a compressed full picture of an image file. */
object ImageTools {
    @JvmStatic
    fun thumbnailFileBytes(imagePath: String): ByteArray = app.util.thumbnailFileBytes(imagePath)

    @JvmStatic
    fun compressFileBytes(imagePath: String): ByteArray = app.util.compressFileBytes(imagePath)
}
