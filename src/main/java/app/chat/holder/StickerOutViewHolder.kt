/*
 * Shows an outgoing sticker message. bind casts to JsonPayloadMessage, updates the upload progress
 * and status icon, sets the time, forward label and reply frame, and sets tap and long-press
 * actions on the whole item. Views are looked up once when the holder is built and kept in fields.
 * bindSticker loads the Lottie animation from the payload only when messageId differs from
 * lastStickerId.
 */
package app.chat.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.presenter.ChatListener
import app.messages.webpage.JsonPayloadMessage
import app.messages.webpage.Message2
import app.util.ViewUtils
import com.taldanex.R
import com.airbnb.lottie.LottieAnimationView
import timber.log.Timber

class StickerOutViewHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener
) : StatusViewHolder<Message2>(parent, R.layout.message_sticker_out, onMessageClickListener) {

    /**
     * Looked up once at construction, so later binds reuse these references instead of searching
     * the view tree again.
     */
    private val frameReply =
        itemView.findViewById<View>(R.id.frame_reply)
    private val statusImage =
        itemView.findViewById<ImageView>(R.id.img_status)
    private val stickerAnimation =
        itemView.findViewById<LottieAnimationView>(R.id.lottie_sticker)
    private val uploadProgress =
        itemView.findViewById<ProgressBar>(R.id.pb_uploading)
    private val forwardLabel =
        itemView.findViewById<TextView>(R.id.tvForward)
    private val timeLabel =
        itemView.findViewById<TextView>(R.id.tvTime)
    /**
     * -1 means nothing is loaded. It is reset when the payload is empty so that the next payload
     * is always parsed.
     */
    private var lastStickerId = -1L

    override fun bind(item: Message2, payloads: List<Any>) {
        val message = item as JsonPayloadMessage
        updateStatus(uploadProgress, statusImage, item)
        setTimeText(timeLabel, item.chatId)
        bindSticker(stickerAnimation, message)
        setViewVisible(forwardLabel, item.isHidden)
        bindMessage(frameReply, item)
        // Unlike the incoming holder, the tap and long-press actions are set on every bind,
        // whatever the payload.
        ViewUtils.setOnClick(itemView) {
            messageClickListener.onMessageDelete(item)
        }
        ViewUtils.setOnLongClick(itemView) {
            messageClickListener.onMessageAction(item)
        }
    }

    fun bindSticker(imageView: LottieAnimationView, message: JsonPayloadMessage) {
        // TextUtils.isEmpty treats null and "" as missing, but a whitespace-only payload goes on
        // to parsing.
        if (TextUtils.isEmpty(message.payload)) {
            lastStickerId = -1L
            imageView.setImageResource(R.drawable.emoji_24_light)
        } else {
            // Reload the animation only when a different sticker message is shown
            if (lastStickerId != message.messageId) {
                // Stored before parsing, so a payload that fails to parse is not tried again for
                // the same messageId.
                lastStickerId = message.messageId
                try {
                    // The cache key is the hash of commandName, not of the payload, so messages
                    // with equal commandName share one cached composition.
                    imageView.setAnimationFromJson(
                        message.payload,
                        message.commandName.hashCode().toString()
                    )
                } catch (exception: Exception) {
                    // A parse failure is logged and the view keeps whatever it showed before.
                    Timber.e(exception)
                }
            }
        }
    }
}
