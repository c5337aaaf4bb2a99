package app.chat.channel

import android.webkit.MimeTypeMap
import app.messages.webpage.FileMessage
import app.messages.webpage.Message2

// the channel presenter's names for a message's fields

val Message2.type get() = contentType

/** a picture or a video by its file's extension (the gallery takes those) */
val FileMessage.isMediaFile: Boolean
    get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substringAfterLast('.', "").lowercase())
        .let { it != null && (it.startsWith("image/") || it.startsWith("video/")) }
