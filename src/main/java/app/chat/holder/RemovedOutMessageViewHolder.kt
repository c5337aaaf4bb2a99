/*
 * Binds a sent message that was removed, extending StatusViewHolder so the row also shows delivery
 * state. bind casts to TextMessage, updates the status icon or upload progress, sets forward
 * visibility and the reply frame, then writes the time label in the same two ways as the received
 * variant.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.TextMessage
import app.util.formatMessageTime
import com.taldanex.R

class RemovedOutMessageViewHolder(
    parent: ViewGroup,
    listener: ChatListener
) : StatusViewHolder<Message2>(parent, R.layout.message_removed_out, listener) {

    val statusIcon = itemView.findViewById<ImageView>(R.id.imageStatus)
    val uploadProgress = itemView.findViewById<ProgressBar>(R.id.progressUploading)
    val timeRemovedText = itemView.findViewById<TextView>(R.id.textTimeRemovedMessage)
    val replyFrame = itemView.findViewById<View>(R.id.frameReply)
    val forwardText = itemView.findViewById<TextView>(R.id.textForward)

    override fun bind(message: Message2, payloads: List<Any>) {
        message as TextMessage
        // This runs right after the cast, so a message that is not a TextMessage throws before any
        // view changes.
        updateStatus(uploadProgress, statusIcon, message)

        setViewVisible(forwardText, message.isHidden)

        bindMessage(replyFrame, message)

        if (message.isSilent) {
            // isSilent selects the edited-label pattern, filled with the formatted time as its
            // only argument.
            timeRemovedText.text = itemView.context.getString(R.string.message_edit_label_edited).format(
                itemView.context.formatMessageTime(message.chatId))
        } else {
            setTimeText(timeRemovedText, message.chatId)
        }
    }
}
