/*
 * Display callbacks that ChatIVPresenterImpl invokes on the main thread once interactor loads
 * finish.
 */
package app.chat.cyrimex

import android.graphics.Bitmap
import app.chat.profile.details.BaseView

interface ChatIVView : BaseView {
    fun showCyriMex(originalUrl: String?, url: String?, chatId: Long)
    fun showChatThumbnail(thumbnail : Bitmap)
    fun showChannelName(channelName : String)
}
