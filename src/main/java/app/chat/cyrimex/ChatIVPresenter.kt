/*
 * Adds a comment-avatar click handler to the chat-info presenter contract.
 */
package app.chat.cyrimex

import app.chat.profile.details.BasePresenter
import app.chat.profile.details.ChatInfoContract

interface ChatIVPresenter : BasePresenter, ChatInfoContract {
    fun onAvaCommentClick()
}
