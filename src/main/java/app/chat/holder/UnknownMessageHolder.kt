/*
 * Fills a chat row for a message whose type has no dedicated holder, logging the type and status
 * as an error each time it binds. Avatar, sender and time are filled as in the other incoming
 * rows. The body shows a fixed notice followed by a colored prompt, and tapping the row calls
 * onScrollEnd on the listener.
 */
package app.chat.holder

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.resources.ResourceIds
import app.util.setClickListener
import com.taldanex.R
import timber.log.Timber

class UnknownMessageHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener

) : MediaMessageHolder<Message2>(parent, R.layout.message_unknown_in, onMessageClickListener) {
    /**
     * Both strings are resolved once at construction and reused by every bind of this holder.
     */
    val notSupportedText = itemView.context.getString(R.string.message_not_supported)
    val updateNowText = itemView.context.getString(R.string.message_update_now)

    override fun bind(message: Message2, p: List<Any>) {
        // Views are looked up again on every bind instead of being cached in fields.
        val thumbnail =
            itemView.findViewById<FrameLayout>(ResourceIds.cardMessageThumbnail)
        val avatar = itemView.findViewById<ImageView>(ResourceIds.imageAva)
        bindAvatar(thumbnail, avatar, message)

        val senderText =
            itemView.findViewById<TextView>(ResourceIds.textSenderMessageUnknownIn)
        bindTitle(senderText, message)

        val timeText =
            itemView.findViewById<TextView>(ResourceIds.textTimeMessageUnknownIn)
        setTimeText(timeText, message.chatId)

        val descriptionText =
            itemView.findViewById<TextView>(ResourceIds.textMessageMessageUnknownIn)
        bindNotSupportedText(descriptionText)
        setClickListener(itemView) { messageClickListener.onScrollEnd() }
        setClickListener(avatar) { messageClickListener.onAvatarClick(message.timer) }
        // A null contentType or status is formatted as the text "null" instead of failing.
        Timber.e(String.format("Unknown message type: %s %s", message.contentType?.name, message.status?.name))
    }

    fun bindNotSupportedText(view: TextView) {
        val updateNow: Spannable = SpannableString(updateNowText)
        // The color span covers the whole prompt and nothing else, so with a notice "A" and a
        // prompt "B" the result is "A B" with only "B" colored.
        updateNow.setSpan(
            ForegroundColorSpan(backgroundColor),
            0,
            updateNowText.length,
            0
        )
        view.text =
            SpannableStringBuilder(notSupportedText).append(" ").append(updateNow)
    }
}
