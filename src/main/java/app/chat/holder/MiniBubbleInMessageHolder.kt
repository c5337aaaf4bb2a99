/*
 * Renders an incoming mini bubble message: the sender avatar through the MediaMessageHolder
 * helper, the time with an optional edited label, the forward label, the reply preview, and a card
 * whose title and avatar come from the MiniBubbleMessage. The card views are looked up by
 * ResourceIds on each bind rather than cached in fields. Click handlers are re-registered on every
 * bind. The sender avatar, the card, a long press and a plain tap each go to a different listener
 * method.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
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

class MiniBubbleInMessageHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener
) : MediaMessageHolder<Message2>(
    parent, R.layout.message_mini_bubble_in,
    onMessageClickListener
) {
    private val thumbnailFrame: FrameLayout = itemView.findViewById(R.id.cardMessageThumbnail)
    private val avatar: ImageView = itemView.findViewById(R.id.imageAva)
    private val replyFrame: View = itemView.findViewById(R.id.frameReply)
    private val forwardText: TextView = itemView.findViewById(R.id.textForward)
    private val timeText: TextView = itemView.findViewById(R.id.textTime)


    override fun bind(message: Message2, useReplyMessage: List<Any>) {
        // The cast throws ClassCastException for any other Message2 type.
        val miniBubbleMessage = message as MiniBubbleMessage
        // The thumbnail frame is the container that bindAvatar shows or hides, and avatar receives
        // the bitmap.
        bindAvatar(thumbnailFrame, avatar, message)
        if (miniBubbleMessage.isEdited) {
            // The edited label is a format string, and the formatted message time fills its
            // placeholder.
            val string = itemView.context.getString(R.string.message_edit_label_edited)
            timeText.text = String.format(string, itemView.context.formatMessageTime(
                message.chatId
            ))
        } else {
            setTimeText(timeText, message.chatId)
        }

        itemView.findViewById<ImageView>(ResourceIds.imageAvaMiniBubbleIn).clipToOutline = true
        setViewVisible(forwardText, message.isHidden)

        bindMessage(replyFrame, message)

        // An empty title falls back to joinUrl; with the title empty and joinUrl set, the card
        // shows the joinUrl text.
        itemView.findViewById<TextView>(ResourceIds.textTitleMiniBubbleIn).text =
            miniBubbleMessage.title.ifEmpty { miniBubbleMessage.joinUrl }

        // The placeholder is shown only when both the avatar and the title are missing. With a
        // title but no avatar, the avatar view stays visible and receives the null bitmap.
        if (miniBubbleMessage.avatar == null && miniBubbleMessage.title.isEmpty()) {
            setVisible(itemView.findViewById(ResourceIds.imageAvaPlaceholderMiniBubbleIn), true)
            setVisible(itemView.findViewById(ResourceIds.imageAvaMiniBubbleIn), false)
            messageClickListener.onMessageReply(message)
        } else {
            setVisible(itemView.findViewById(ResourceIds.imageAvaPlaceholderMiniBubbleIn), false)
            setVisible(itemView.findViewById(ResourceIds.imageAvaMiniBubbleIn), true)
            itemView.findViewById<ImageView>(ResourceIds.imageAvaMiniBubbleIn).setImageBitmap(
                miniBubbleMessage.avatar
            )
        }

        setOnClick(avatar) {
            messageClickListener.onAvatarClick(message.timer)
        }
        // A tap on the card goes to onFileClick, separately from the item-wide tap that goes to
        // onMessageAction.
        setOnClick(itemView.findViewById<ConstraintLayout>(ResourceIds.constraintMiniBubbleIn)) {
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
