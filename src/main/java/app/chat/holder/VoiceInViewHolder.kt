/*
 * Binds an incoming voice message row: avatar, sender, time, reply strip, play button, level meter
 * with seeking, and elapsed and total time, with clicks routed to the ChatListener. bind must run
 * first because it sets the lateinit voiceMessage that later calls read. updatePlayback then
 * refreshes only the icon, time text and meter when the same message's playback changes, without
 * rebinding the whole row.
 */
package app.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.VoiceMessage
import app.util.onClick
import app.util.onLongClick
import com.taldanex.R
import com.taldanex.ui.view.MeterView

internal class VoiceInViewHolder(
        parent: ViewGroup,
        messageClickListener: ChatListener
) : MediaMessageHolder<Message2>(parent, R.layout.message_voice_in, messageClickListener) {

    private val cardThumbnail: View = itemView.findViewById(R.id.cardMessageThumbnail)
    private val avatarImage: ImageView = itemView.findViewById(R.id.imageAva)
    private val replyFrame: View = itemView.findViewById(R.id.frameReplyMessageVoiceIn)
    private val playImage: ImageView = itemView.findViewById(R.id.imagePlayMessageVoiceIn)
    private val meter: MeterView = itemView.findViewById(R.id.meterMessageVoiceIn)
    private val forwardText: TextView = itemView.findViewById(R.id.textForwardMessageVoiceIn)
    private val lengthText: TextView = itemView.findViewById(R.id.textLengthMessageVoiceIn)
    private val senderText: TextView = itemView.findViewById(R.id.textSenderMessageVoiceIn)
    private val timeText: TextView = itemView.findViewById(R.id.textTimeMessageVoiceIn)
    /**
     * Set by bind. Reading it earlier, as updatePlayback does, throws because the property is
     * lateinit.
     */
    private lateinit var voiceMessage: VoiceMessage

    override fun bind(message: Message2, payloads: List<Any>) {
        // Any message that is not a VoiceMessage throws ClassCastException here, so only voice
        // messages may be routed to this holder.
        voiceMessage = message as VoiceMessage
        bindAvatar(cardThumbnail, avatarImage, voiceMessage)
        bindTitle(senderText, voiceMessage)
        setTimeText(timeText, message.chatId)
        setViewVisible(forwardText, voiceMessage.isHidden)
        bindMessage(replyFrame, voiceMessage)
        updatePlayIcon(state = voiceMessage.state)
        bindProgress(voiceMessage)
        setVoiceTime(
            timeText = lengthText,
            progress = voiceMessage.progressTimeText,
            allTime = voiceMessage.lengthText,
            state = voiceMessage.state
        )
        // These lambdas read the voiceMessage property when invoked, so after a rebind they act on
        // the new message, and layoutPosition is read at click time.
        itemView.onClick { messageClickListener.onMessageDelete(voiceMessage) }
        itemView.onLongClick { messageClickListener.onMessageAction(voiceMessage) }
        playImage.onLongClick { messageClickListener.onMessageAction(voiceMessage) }
        avatarImage.onClick { messageClickListener.onAvatarClick(voiceMessage.timer) }
        playImage.setOnClickListener { messageClickListener.onMessageLongClick2(voiceMessage, layoutPosition) }
    }

    private fun bindProgress(message: VoiceMessage) {
        meter.setLevels(message.levels)
        // Progress is multiplied by 100 before it reaches the meter, so 0.25 becomes 25.
        meter.setProgress(message.progress * 100)
        // The touch listener is replaced on every call and reports seeks with this message's id.
        meter.setProgressTouchListener { progress -> messageClickListener.onSeekTo(progress, message.messageId) }
    }

    /**
     * mutate gives this drawable its own state, so the tint does not change other drawables loaded
     * from the same resource.
     */
    private val playDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.fillplay_24_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_7))
    }

    private val pauseDrawable: Drawable? = ContextCompat.getDrawable(itemView.context, R.drawable.fillpause_24_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_7))
    }

    private fun updatePlayIcon(state: VoiceMessage.PlaybackState) {
        // Playing shows the pause icon, while paused and stopped both show play. The when is
        // exhaustive over the enum, so adding a state breaks compilation here until it is mapped.
        val playIcon = when (state) {
            VoiceMessage.PlaybackState.IS_PLAYING -> pauseDrawable
            VoiceMessage.PlaybackState.IS_PAUSED -> playDrawable
            VoiceMessage.PlaybackState.IS_STOPPED -> playDrawable
        }
        playImage.setImageDrawable(playIcon)
    }

    fun updatePlayback(message: VoiceMessage) {
        // Updates for other messages are ignored, since a recycled holder may now show a different
        // message than the one whose playback changed.
        if (message.messageId != voiceMessage.messageId) {
            return
        }
        updatePlayIcon(state = message.state)
        setVoiceTime(
            timeText = lengthText,
            progress = message.progressTimeText,
            allTime = message.lengthText,
            state = message.state
        )
        bindProgress(message)
    }

}
