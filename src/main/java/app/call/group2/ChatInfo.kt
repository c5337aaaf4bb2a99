/*
 * Holds a chat's display name and photo bitmap, passed to ChatCallView.showChatInfo.
 */
package app.call.group2

import android.graphics.Bitmap

class ChatInfo(
    val chatName: String,
    val photo: Bitmap
)
