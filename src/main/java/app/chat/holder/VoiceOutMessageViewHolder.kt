/*
 * Shows an outgoing voice message in a chat row: upload status, time, play/pause icon, waveform
 * meter, reply frame and duration text. Taps, long presses and meter drags go to the ChatListener.
 * bind must run first, because it stores the message. After that, updateProgress can refresh only
 * the playback views for that same message without a full rebind.
 */
package app.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.presenter.ChatListener
import app.messages.webpage.Message
import app.messages.webpage.VoiceMessage
import app.util.setActionListener
import app.util.setLongClickListener
import com.taldanex.R
import com.taldanex.ui.view.MeterView

class VoiceOutMessageViewHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener
) : StatusViewHolder<Message>(parent, R.layout.message_voice_out, onMessageClickListener) {

    /**
     * Set in bind and read by the click lambdas and by updateProgress. Calling updateProgress
     * before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var voiceMessage: VoiceMessage
    private val playIcon: Drawable? = ContextCompat.getDrawable(
        itemView.context,
        R.drawable.fillplay_24_light
    )?.apply {
        // mutate gives this drawable its own state, so the tint is not shared with other drawables
        // from the same resource. If getDrawable yields null, the safe call skips tinting and the
        // icon stays null.
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_1))
    }
    private val pauseIcon: Drawable? = ContextCompat.getDrawable(
        itemView.context,
        R.drawable.fillpause_24_light
    )?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_1))
    }
    private val frameReply: View = itemView.findViewById(R.id.frameReplyMessageVoiceOut)
    private val imagePlay: ImageView = itemView.findViewById(R.id.imagePlayMessageVoiceOut)
    private val imageStatus: ImageView = itemView.findViewById(R.id.imageStatusMessageVoiceOut)
    private val meterView: MeterView = itemView.findViewById(R.id.meterMessageVoiceOut)
    private val progressBarUploading: ProgressBar = itemView.findViewById(R.id.progressBarUploadingMessageVoiceOut)
    private val textForward: TextView = itemView.findViewById(R.id.textForwardMessageVoiceOut)
    private val textLength: TextView = itemView.findViewById(R.id.textLengthMessageVoiceOut)
    private val textTime: TextView = itemView.findViewById(R.id.textTimeMessageVoiceOut)

    override fun bind(message: Message, payloads: List<Any>) {
        // Throws ClassCastException if this holder is given a Message that is not a VoiceMessage.
        voiceMessage = message as VoiceMessage

        updateStatus(progressBarUploading, imageStatus, voiceMessage)
        setTimeText(textTime, message.chatId)
        updatePlayIcon(voiceMessage.state)
        updateMeter(voiceMessage)
        setViewVisible(textForward, message.isHidden)
        bindMessage(frameReply, voiceMessage)
        setVoiceTime(textLength, voiceMessage.progressTimeText, voiceMessage.lengthText, voiceMessage.state)

        // Listeners are replaced on each bind because the holder is reused. The lambdas read the
        // voiceMessage field when fired, so they act on the message bound last.
        itemView.setLongClickListener {
            messageClickListener.onMessageDelete(voiceMessage)
        }
        itemView.setActionListener {
            messageClickListener.onMessageAction(voiceMessage)
        }
        imagePlay.setActionListener {
            messageClickListener.onMessageAction(voiceMessage)
        }
        imagePlay.setLongClickListener {
            messageClickListener.onMessageLongClick2(voiceMessage, layoutPosition)
        }
    }

    fun updateMeter(message: VoiceMessage) {
        meterView.setLevels(message.levels)
        // The progress is multiplied by 100 before it reaches the meter, so 0.25 becomes 25.
        meterView.setProgress(100 * message.progress)
        // Registered again on each call. The lambda captures this message's id, so dragging the
        // meter seeks the message shown here.
        meterView.setProgressTouchListener { value ->
            messageClickListener.onSeekTo(value, message.messageId)
        }
    }

    fun updatePlayIcon(state: VoiceMessage.PlaybackState) {
        // Only IS_PLAYING shows the pause icon; paused and stopped both show play. Because this
        // when is an expression, a new state constant must be handled here before the code
        // compiles.
        val drawable = when (state) {
            VoiceMessage.PlaybackState.IS_PLAYING -> pauseIcon
            VoiceMessage.PlaybackState.IS_PAUSED -> playIcon
            VoiceMessage.PlaybackState.IS_STOPPED -> playIcon
        }
        imagePlay.setImageDrawable(drawable)
    }

    fun updateProgress(message: VoiceMessage) {
        // Updates for any other message id are ignored, so a recycled holder does not show another
        // row's playback. Status, time and reply views are not touched here.
        if (message.messageId == voiceMessage.messageId) {
            updatePlayIcon(message.state)
            setVoiceTime(textLength, message.progressTimeText, message.lengthText, message.state)
            updateMeter(message)
        }
    }

}
