/*
 * Holds one loaded page: its titles, URLs, HTML source, thumbnail and comment summary.
 */
package cyrimex.model

import android.graphics.Bitmap
import app.comments.CommentsData

/**
 * messageId has no default and must always be given.
 */
data class CyriMexData(
    val chatName: String = "",
    val url: String = "",
    val processUrl: String = "",
    var sourceData: String = "",
    val thumbnail: Bitmap? = null,
    val messageId: Long,
    val comments: CommentsData = CommentsData()
)
