/*
 * Binds chat message rows: the item view is inflated from the given layout, and subclasses call
 * these helpers from bind. bindMessage fills a quoted-message strip by choosing one private binder
 * from the quote's content type, and that binder writes sender, text, thumbnail or sticker into
 * reply views looked up once at construction. Other helpers format durations, voice playback time
 * and message time, and change the row background for selection or a two-second highlight fade.
 * Holders are recycled, so each private binder sets the visibility of all three reply views
 * instead of trusting what an earlier bind left behind.
 */
package app.chat.holder

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.chat.model.MessageContentType
import app.chat.model.MessageDirection
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.QuotedMessage
import app.messages.webpage.VoiceMessage
import app.util.formatMessageTime
import app.util.formatMinutes
import app.util.formatSeconds
import app.util.onClick
import app.util.resolveColor
import app.util.setVisible
import com.taldanex.R
import com.airbnb.lottie.LottieAnimationView
import timber.log.Timber

/**
 * M narrows the message type a subclass binds. The item view is inflated with attachToRoot false
 * so RecyclerView can attach it itself.
 */
abstract class BaseMessageViewHolder<M : Message2>(
    parent: ViewGroup,
    @LayoutRes resource: Int,
    val messageClickListener: ChatListener
) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(resource, parent, false)) {

    /**
     * Subclasses implement this. payloads defaults to empty so callers can bind without
     * partial-update data.
     */
    abstract fun bind(message: M, payloads: List<Any> = emptyList())

    /**
     * Builds each part from a localized template. When both parts are non-empty they are joined
     * with one space, a single non-empty part is returned alone, and two empty parts give an empty
     * string.
     */
    protected fun formatDuration(durationInMilliseconds: Long): String {
        val minutesPart = itemView.context.getString(R.string.n_min).formatMinutes(durationInMilliseconds)
        val secondsPart = itemView.context.getString(R.string.n_sec).formatSeconds(durationInMilliseconds)
        return if (minutesPart.isNotEmpty() && secondsPart.isNotEmpty()) {
            "$minutesPart $secondsPart"
        } else if (minutesPart.isNotEmpty() && secondsPart.isEmpty()) {
            minutesPart
        } else if (minutesPart.isEmpty() && secondsPart.isNotEmpty()) {
            secondsPart
        } else {
            ""
        }
    }

    /**
     * Resolved once per holder at construction and used as the highlight for selected rows.
     */
    protected val backgroundColor: Int = itemView.context.resolveColor(R.color.color_3)

    fun setSelectedBackground(isSelected: Boolean) {
        if (isSelected) {
            itemView.setBackgroundColor(backgroundColor)
        } else {
            // Zero is a fully transparent ARGB value, which clears the selection tint.
            itemView.setBackgroundColor(0)
        }
    }

    /**
     * Every layout passed to this class must contain these four ids, because the lookups run
     * during construction and a missing view fails the non-null property right there.
     */
    private val replyImage: ImageView = itemView.findViewById(R.id.imageReplyImage)
    private val lottieImage: LottieAnimationView = itemView.findViewById(R.id.lottieImage)
    private val replySender: TextView = itemView.findViewById(R.id.textReplySender)
    private val replyText: TextView = itemView.findViewById(R.id.textReplyText)

    private fun bindAttachment(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = true)
        replyText.text = message.text
        setViewVisible(replyImage, show = true)
        // A quote without a thumbnail falls back to the generic file icon.
        val bitmap = message.thumbnail
        if (bitmap == null) {
            replyImage.setImageResource(R.drawable.ic_file_unknown_48)
        } else {
            replyImage.setImageBitmap(bitmap)
        }
        setViewVisible(lottieImage, show = false)
    }

    private fun bindContact(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = true)
        replyText.text = message.text
        setViewVisible(replyImage, show = true)
        replyImage.clipToOutline = true
        val bitmap = message.thumbnail
        if (bitmap == null) {
            replyImage.setImageResource(R.drawable.ic_file_unknown_48)
        } else {
            replyImage.setImageBitmap(bitmap)
        }
        setViewVisible(lottieImage, show = false)
    }

    protected fun setViewVisible(view: View, show: Boolean) {
        view.setVisible(show)
    }

    private fun bindImage(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = false)
        setViewVisible(replyImage, show = false)
        setViewVisible(lottieImage, show = true)
        val bytes = message.thumbnail
        lottieImage.setImageBitmap(bytes)
    }

    private fun bindRemoved(message2: Message2) {
        val message = message2.quote
        if (message != null) {
            replySender.text = message.sender
            setViewVisible(replyText, show = true)
            replyText.text = itemView.context.getText(R.string.message_deleted)
            // The deleted label is coloured by the outer message's direction. Service and unknown
            // directions only log and keep whatever colour the recycled view already had.
            when (message2.status) {
                MessageDirection.Outgoing -> {
                    replyText.setTextColor(replyText.context.resolveColor(R.color.color_1))
                }
                MessageDirection.Incoming -> {
                    replyText.setTextColor(replyText.context.resolveColor(R.color.color_7))
                }
                MessageDirection.ServiceMessage, MessageDirection.UnknownMessage -> {
                    Timber.e("Wrong message type: ${message2.status}")
                }
                MessageDirection.MyOutgoingMessageFromAnotherDevice -> {
                    replyText.setTextColor(replyText.context.resolveColor(R.color.color_1))
                }
                else -> {}
            }
            setViewVisible(replyImage, show = false)
            setViewVisible(lottieImage, show = false)
        }
    }

    protected fun bindMessage(parent: View, message: Message2) {
        val replyMessage = message.quote
        if (replyMessage == null) {
            setViewVisible(parent, show = false)
        } else {
            setViewVisible(parent, show = true)
            // The listener is set again on every bind so it captures this quote's timestamp and
            // sequence number, not those from a row shown earlier.
            parent.onClick {
                messageClickListener.onRangeChanged(replyMessage.timestamp, replyMessage.sequenceNumber)
            }
            // Each content type picks one binder. TextWithPreview and MiniBubble reuse the text
            // binder, and Removed gets the outer message because bindRemoved needs its direction.
            // Backup only logs and leaves the reply views as they were.
            when (replyMessage.type) {
            MessageContentType.Text -> bindText(replyMessage)
            MessageContentType.Voice -> bindVoice(replyMessage)
            MessageContentType.Attachment -> bindAttachment(replyMessage)
            MessageContentType.Contact -> bindContact(replyMessage)
            MessageContentType.ServiceMessage -> bindServiceMessage(replyMessage)
            MessageContentType.Image -> bindImage(replyMessage)
            MessageContentType.Sticker -> bindSticker(replyMessage)
            MessageContentType.TextWithPreview, MessageContentType.MiniBubble -> bindText(replyMessage)
            MessageContentType.Unknown -> bindUnknown(replyMessage)
            MessageContentType.Removed -> bindRemoved(message)
            MessageContentType.Backup -> Timber.e("Wrong MessageMimeType ${replyMessage.type}")
            }
        }
    }

    private fun bindServiceMessage(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = true)
        replyText.text = message.text
        setViewVisible(replyImage, show = false)
        setViewVisible(lottieImage, show = false)
    }

    private fun bindSticker(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = false)
        setViewVisible(replyImage, show = false)
        setViewVisible(lottieImage, show = true)
        // The quote text is parsed as Lottie animation JSON, with its hash code string as the
        // cache key, so identical sticker JSON shares one cached composition. A parse error is
        // logged instead of failing the bind.
        try {
            lottieImage.setAnimationFromJson(
                message.text,
                message.text.hashCode().toString()
            )
        } catch (ex: Exception) {
            Timber.e(ex)
        }
    }

    private fun bindText(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = true)
        replyText.text = message.text
        setViewVisible(replyImage, show = false)
        setViewVisible(lottieImage, show = false)
    }

    protected fun setTimeText(timeTextView: TextView, chatId: Long) {
        timeTextView.text = itemView.context.formatMessageTime(chatId)
    }

    private fun bindUnknown(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = true)
        replyText.text = message.text
        setViewVisible(replyImage, show = false)
        setViewVisible(lottieImage, show = false)
    }

    private fun bindVoice(message: QuotedMessage) {
        replySender.text = message.sender
        setViewVisible(replyText, show = true)
        replyText.text = message.text
        setViewVisible(replyImage, show = false)
        setViewVisible(lottieImage, show = false)
    }

    protected fun setVoiceTime(timeText: TextView, progress: String, allTime: String, state: VoiceMessage.PlaybackState) {
        // Only the total length is shown when playback is stopped and progress is at 00:00 or
        // equals the length. For example, a stopped 00:00 of 01:23 shows 01:23, while a stopped
        // 00:40 of 01:23, or any playing state, uses the voice_message_time template with both
        // values.
        val formattedTime: String = if ((progress == allTime || progress == "00:00") && state == VoiceMessage.PlaybackState.IS_STOPPED) {
            allTime
        } else {
            itemView.context.getString(R.string.voice_message_time).format(progress, allTime)
        }
        timeText.text = formattedTime
    }

    fun startColorAnimation() {
        val startColor = ContextCompat.getColor(itemView.context, R.color.color_9)
        val endColor = ContextCompat.getColor(itemView.context, R.color.color_4)
        val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimator.duration = 2000 // 2 seconds
        // Each animation frame writes the interpolated colour to the background. When it finishes,
        // the row stays on the end colour until setSelectedBackground changes it.
        colorAnimator.addUpdateListener { animator ->
            val animatedColor = animator.animatedValue as Int
            itemView.setBackgroundColor(animatedColor)
        }
        colorAnimator.start()
    }

}
