/*
 * Fills a recycled chat row for an outgoing text message. Construction sets the text size once.
 * Each bind casts to TextMessage, updates the upload progress and status icon, sets the time,
 * links the text, and shows the forward label and reply frame. Row and text taps and long-presses
 * go to the shared ChatListener, and link clicks go there along with the message id.
 */
package app.chat.holder

import android.text.util.Linkify
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import app.chat.decoration.UrlLinkMovementMethod
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.TextMessage
import app.util.formatMessageTime
import app.util.setClickListener
import app.util.setLongClickListener
import com.taldanex.R
import java.util.regex.Pattern

class MessageTextOutHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener,
    textSize: Float

) : StatusViewHolder<Message2>(parent, R.layout.message_text_out, onMessageClickListener) {
    val imageStatus = itemView.findViewById<ImageView>(R.id.imageStatus)
    val uploadProgress = itemView.findViewById<ProgressBar>(R.id.progressUploading)
    val timeText =
        itemView.findViewById<TextView>(R.id.textTimeIncludeMessageTextAndTimeOut)
    val messageText =
        itemView.findViewById<TextView>(R.id.textMessageIncludeMessageTextAndTimeOut)
    val replyFrame = itemView.findViewById<View>(R.id.frameReplyMessageTextOut)
    val forwardText = itemView.findViewById<TextView>(R.id.textForwardMessageTextOut)

    init {
        // This is applied once at construction in raw pixels, so every bind reuses the same size.
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun bind(message: Message2, p: List<Any>) {
        // Any other Message2 subtype throws ClassCastException before any view changes.
        message as TextMessage
        updateStatus(uploadProgress, imageStatus, message)
        // A set isSilent flag wraps the formatted time in the edited-label string; otherwise
        // setTimeText fills the view.
        if (message.isSilent) {
            timeText.text = String.format(
                itemView.context.getString(R.string.message_edit_label_edited),
                itemView.context.formatMessageTime(message.chatId)
            )
        } else {
            setTimeText(timeText, message.chatId)
        }
        bindLinkText(messageText, message)
        setViewVisible(forwardText, message.isHidden)
        bindMessage(replyFrame, message)
        // Listeners are reset on each bind so that a recycled row never fires callbacks for the
        // message it showed before.
        setClickListener(itemView) { messageClickListener.onMessageDelete(message) }
        setLongClickListener(itemView) { messageClickListener.onMessageAction(message) }
        setClickListener(messageText) { messageClickListener.onMessageDelete(message) }
        setLongClickListener(messageText) { messageClickListener.onMessageAction(message) }
    }

    fun bindLinkText(view: TextView, b: TextMessage) {
        view.text = b.text
        // This pass removes existing URL spans, so the pattern pass after it must come second to
        // keep its links.
        LinkifyCompat.addLinks(view, Linkify.ALL)
        // Also linkify the app's own custom-scheme links
        LinkifyCompat.addLinks(view, Pattern.compile("(seraphim):\\/\\/([a-zA-Z0-9.]+)"), "")
        view.movementMethod = object : UrlLinkMovementMethod() {
            override fun onUrlClick(url: String) {
                messageClickListener.onMentionClick(url, b.messageId)
            }
        }
    }
}
