/*
 * Screen contract the presenter drives: content setters, a loading indicator, one message per
 * error kind, and opening a chat by id.
 */
package app.chat.cyrimex2

import app.base.SecureView
import app.comments.CommentsData
import cyrimex.model.CyriMexData

interface CyriMexView : SecureView {
    fun setCommentInfo(commentInfo: CommentsData)

    fun showCyriMexUrl(url: String)

    fun setCyriMexInfo(cyriMexInfo: CyriMexData)

    fun showNetworkError()

    fun showUnknownError()

    fun showInvalidUrl()

    fun showInvalidId()

    fun showOriginalUrl(url: String)

    fun showLoading()

    fun hideLoading()

    fun openChat(chatId: Long)
}
