/*
 * Holds a quoted message's sender, text, type, timestamp, sequence number and a thumbnail that can
 * be replaced.
 */
package app.messages.webpage

import android.graphics.Bitmap
import app.chat.model.MessageContentType

class QuotedMessage(
    val sender: String,
    val text: String,
    var thumbnail: Bitmap?,
    val type: MessageContentType,
    val timestamp: Long,
    val sequenceNumber: Long)
