/*
 * Binds an incoming sticker message row: avatar, sender title, time, reply frame and the sticker
 * itself. bind casts the item to JsonPayloadMessage and passes it to bindSticker. bindSticker
 * shows either the Lottie animation parsed from the JSON payload or, for a blank payload, a "not
 * supported" notice with an update hint. lastStickerId is the only state kept across binds. It
 * lets a recycled holder skip re-parsing when the same message is bound again.
 */
package app.chat.holder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import app.chat.presenter.ChatListener
import app.messages.webpage.JsonPayloadMessage
import app.messages.webpage.Message2
import app.resources.ResourceIds
import app.util.ViewUtils
import com.taldanex.R
import com.airbnb.lottie.LottieAnimationView
import timber.log.Timber

class StickerInViewHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener,
) : MediaMessageHolder<Message2>(parent, R.layout.message_sticker_in, onMessageClickListener) {
    /**
     * Message id of the sticker last parsed into this holder; -1 means none, so the next non-blank
     * payload is parsed.
     */
    private var lastStickerId = -1L
    override fun bind(item: Message2, payloads: List<Any>) {
        // Every item routed to this holder must be a JsonPayloadMessage; any other Message2 makes
        // this cast throw ClassCastException.
        val message = item as JsonPayloadMessage
        bindAvatar(
            view = itemView.findViewById(ResourceIds.cardMessageThumbnail),
            imageView = itemView.findViewById(ResourceIds.imageAva),
            item = item
        )
        bindTitle(itemView.findViewById(ResourceIds.textSender), item)
        setTimeText(itemView.findViewById(ResourceIds.textTime), item.chatId)
        bindSticker(itemView.findViewById(ResourceIds.lottieStickerMessageStickerIn), message)
        setViewVisible(itemView.findViewById<TextView>(ResourceIds.textForward), item.isHidden)
        bindMessage(itemView.findViewById(ResourceIds.frameReply), item)
        ViewUtils.setOnClick(itemView.findViewById(ResourceIds.imageAva)) {
            messageClickListener.onAvatarClick(item.timer)
        }
    }

    fun bindSticker(imageView: LottieAnimationView, message: JsonPayloadMessage) {
        if (message.payload.isBlank()) {
            // Clearing the id means a later payload for the same message is still parsed, for
            // example id 7 arriving first blank and then filled.
            lastStickerId = -1L
            bindActions(message)
            imageView.setImageResource(R.drawable.emoji_24_light)
            ViewUtils.setVisible(
                itemView.findViewById(ResourceIds.layoutMessageUnknownInMessageStickerIn), true
            )
            ViewUtils.setVisible(
                itemView.findViewById(ResourceIds.constraintMessageStickerIn), false
            )
            val textMessage = SpannableString(itemView.context.getString(R.string.message_update_now))
            // Colours the whole update hint, from index 0 to its length, so only that part is
            // tinted after the plain notice.
            textMessage.setSpan(
                ForegroundColorSpan(backgroundColor), 0,
                itemView.context.getString(R.string.message_update_now).length, 0
            )
            itemView.findViewById<TextView>(ResourceIds.textMessageMessageUnknownIn).text =
                SpannableStringBuilder(itemView.context.getString(R.string.message_not_supported))
                    .append(" ").append(textMessage)
            ViewUtils.setOnScrollEnd(itemView) {
                messageClickListener.onScrollEnd()
            }
        } else {
            // Rebind only when a different sticker message is shown
            if (lastStickerId != message.messageId) {
                // Recorded before parsing, so a payload that fails to parse is not retried on
                // rebinds of the same message.
                lastStickerId = message.messageId
                ViewUtils.setVisible(
                    itemView.findViewById(ResourceIds.layoutMessageUnknownInMessageStickerIn), false
                )
                ViewUtils.setVisible(
                    itemView.findViewById(ResourceIds.constraintMessageStickerIn), true
                )
                try {
                    // The payload's hash is the cache key, so messages carrying identical JSON
                    // share one parsed composition; a failure is only logged.
                    imageView.setAnimationFromJson(message.payload, message.payload.hashCode().toString())
                } catch (exception: Exception) {
                    Timber.e(exception)
                }
                bindActions(message)
            }
        }
    }

    /**
     * Reattached on each call, so the click handlers act on the message passed in last.
     */
    fun bindActions(message: Message2) {
        ViewUtils.setOnClick(itemView) {
            messageClickListener.onMessageDelete(message)
        }
        ViewUtils.setOnLongClick(itemView) {
            messageClickListener.onMessageAction(message)
        }
    }
}
