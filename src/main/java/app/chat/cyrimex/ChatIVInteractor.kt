/*
 * Declares the Rx Single loaders for the chat's channel name, title, link, comments-chat data and
 * thumbnail, on top of the navigator base.
 */
package app.chat.cyrimex

import android.graphics.Bitmap
import app.chat.model.IVForCommentsChat
import app.chat.profile.details.BaseNavigator
import io.reactivex.Single

interface ChatIVInteractor : BaseNavigator {

    fun signalChannelName() : Single<String>
    fun getChatIVTitle(): Single<String>
    fun getChatIVOriginalUrl(): Single<String>
    fun requestIVForCommentsChat(): Single<IVForCommentsChat>
    fun getChatThumbnail() : Single<Bitmap>
}
