/*
 * Contract for the screen's data layer: Single-returning calls that resolve a chat for a URL and
 * load comment and page data, plus stored message and chat ids.
 */
package app.chat.cyrimex2

import app.base.Interactor
import app.comments.CommentsData
import cyrimex.model.CyriMexData
import io.reactivex.Single

interface CyriMexInteractor : Interactor {

    fun signalRequestGetOrCreateChatByUrl(url: String, referrerUrl: String): Single<Long>

    fun getCommentsInfo(url: String): Single<CommentsData>

    fun getCyriMexInfo(processUrl: String, urlOriginal: String): Single<CyriMexData>

    fun getReferrerFromMessageId(): Single<String>

    fun getMessageId(): Long

    fun setMessageId(messageId: Long)

    fun getChatId(): Long
    fun setChatId(chatId: Long)
}
