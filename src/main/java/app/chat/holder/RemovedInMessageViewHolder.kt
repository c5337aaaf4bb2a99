/*
 * Binds a received message that was removed. bind casts to TextMessage and fills the avatar,
 * sender title, forward label and reply frame through inherited helpers, then writes the time
 * label. When isSilent is set, the time is shown inside the edited-label string; otherwise
 * setTimeText formats it.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.TextMessage
import app.util.formatMessageTime
import com.taldanex.R

class RemovedInMessageViewHolder(
    parent: ViewGroup,
    listener: ChatListener
) : MediaMessageHolder<Message2>(parent, R.layout.message_removed_in, listener) {

    val timeRemovedText = itemView.findViewById<TextView>(R.id.textTimeRemovedMessage)
    val thumbnailView = itemView.findViewById<View>(R.id.cardMessageThumbnail)
    val avatarView = itemView.findViewById<ImageView>(R.id.imageAva)
    val replyFrame = itemView.findViewById<View>(R.id.frameReply)
    val senderText = itemView.findViewById<TextView>(R.id.textSender)
    val forwardText = itemView.findViewById<TextView>(R.id.textForward)

    override fun bind(message: Message2, payloads: List<Any>) {
        // Any other Message2 type throws ClassCastException here, before any view changes.
        message as TextMessage

        bindAvatar(thumbnailView, avatarView, message)
        bindTitle(senderText, message)
        setViewVisible(forwardText, message.isHidden)

        bindMessage(replyFrame, message)

        if (message.isSilent) {
            // The resource text is used as a format pattern with one argument, the time formatted
            // from chatId, so it needs exactly one matching placeholder.
            timeRemovedText.text = itemView.context.getString(R.string.message_edit_label_edited).format(
                itemView.context.formatMessageTime(message.chatId))
        } else {
            setTimeText(timeRemovedText, message.chatId)
        }
    }
}
