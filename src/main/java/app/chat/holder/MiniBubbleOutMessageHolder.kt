/*
 * Renders an outgoing mini bubble message: the status icon and upload spinner through
 * StatusViewHolder, the time with an optional edited label, the forward label, the reply preview,
 * and a card whose title and avatar come from the MiniBubbleMessage. It matches the incoming
 * holder but has no sender avatar, and it finds its card views through the Out entries of
 * ResourceIds. Status is updated first, then the text and the card. The click handlers are
 * replaced on every bind so they refer to the current message.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.MiniBubbleMessage
import app.resources.ResourceIds
import app.util.formatMessageTime
import app.util.setOnClick
import app.util.setOnItemClick
import app.util.setOnLongClick
import app.util.setVisible
import com.taldanex.R

class MiniBubbleOutMessageHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener
) : StatusViewHolder<Message2>(
    parent, R.layout.message_mini_bubble_out,
    onMessageClickListener
) {
    private val statusImage: ImageView = itemView.findViewById(R.id.imageStatus)
    private val uploadProgress: ProgressBar = itemView.findViewById(R.id.progressUploading)
    private val timeText: TextView = itemView.findViewById(R.id.textTime)
    private val replyFrame: View = itemView.findViewById(R.id.frameReply)
    private val forwardText: TextView = itemView.findViewById(R.id.textForward)


    override fun bind(message: Message2, useReplyMessage: List<Any>) {
        // The cast throws ClassCastException for any Message2 that is not a MiniBubbleMessage.
        val miniBubbleMessage = message as MiniBubbleMessage
            // updating current status
        updateStatus(uploadProgress, statusImage, message)
        // setting text
        if (miniBubbleMessage.isEdited) {
            // The edited label is a format string whose placeholder receives the formatted message
            // time.
            val string = itemView.context.getString(R.string.message_edit_label_edited)
            timeText.text = String.format(string, itemView.context.formatMessageTime(
                message.chatId
            ))
        } else {
            setTimeText(timeText, message.chatId)
        }

        setViewVisible(forwardText, message.isHidden)

        bindMessage(replyFrame, message)

        itemView.findViewById<ImageView>(ResourceIds.imageAvaMiniBubbleOut).clipToOutline = true
        // An empty title falls back to joinUrl, so a bubble with no title still shows its joinUrl
        // text.
        itemView.findViewById<TextView>(ResourceIds.textTitleMiniBubbleOut).text =
            miniBubbleMessage.title.ifEmpty { miniBubbleMessage.joinUrl }

        // The placeholder replaces the avatar view only when both the avatar and the title are
        // missing. A titled bubble without an avatar keeps the avatar view visible with a null
        // bitmap.
        if (miniBubbleMessage.avatar == null && miniBubbleMessage.title.isEmpty()) {
            setVisible(itemView.findViewById(ResourceIds.imageAvaPlaceholderMiniBubbleOut), true)
            setVisible(itemView.findViewById(ResourceIds.imageAvaMiniBubbleOut), false)
            messageClickListener.onMessageReply(message)
        } else {
            setVisible(itemView.findViewById(ResourceIds.imageAvaPlaceholderMiniBubbleOut), false)
            setVisible(itemView.findViewById(ResourceIds.imageAvaMiniBubbleOut), true)
            itemView.findViewById<ImageView>(ResourceIds.imageAvaMiniBubbleOut).setImageBitmap(
                miniBubbleMessage.avatar
            )
        }

        // A tap on the card goes to onFileClick; unlike the incoming holder, no avatar click
        // handler is set here.
        setOnClick(itemView.findViewById<ConstraintLayout>(ResourceIds.constraintMiniBubbleOut)) {
            messageClickListener.onFileClick(miniBubbleMessage)
        }
        setOnLongClick(itemView) {
            messageClickListener.onMessageDelete(message)
        }
        setOnItemClick(itemView) {
            messageClickListener.onMessageAction(message)
        }
    }
}
