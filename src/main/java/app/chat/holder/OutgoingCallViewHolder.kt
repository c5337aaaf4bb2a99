/*
 * Renders an outgoing call as a service row in the chat list. bind maps the call result to one of
 * two tinted copies of the outgoing-call drawable and to either the formatted duration or a fixed
 * label, then sets the title, time text and the click, tap and long-press handlers. Only
 * CallResult.Outgoing uses outgoingIcon and shows a duration; every other listed result uses
 * defaultIcon.
 */
package app.chat.holder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.chat.presenter.ChatListener
import app.messages.webpage.CallServiceMessage
import app.messages.webpage.Message2
import app.resources.ResourceIds
import app.util.DeviceUtils
import app.util.onLongPress
import app.util.onTap
import com.taldanex.R
import com.taldanex.apigen.enums.CallResult

class OutgoingCallViewHolder(
    parent: ViewGroup,
    listener: ChatListener
) : BaseMessageViewHolder<Message2>(parent, R.layout.message_service_call_out, listener) {

    val rootLayout = itemView.findViewById<ConstraintLayout>(ResourceIds.rootLayout)
    val callTypeIcon = itemView.findViewById<ImageView>(ResourceIds.imageCallType)
    val callTypeText = itemView.findViewById<TextView>(ResourceIds.textCallType)
    val lengthText = itemView.findViewById<TextView>(ResourceIds.textLength)
    val timeText = itemView.findViewById<TextView>(ResourceIds.textTime)

    /**
     * Each drawable is mutated before tinting so outgoingIcon and defaultIcon, loaded from the
     * same resource, keep separate tints.
     */
    val outgoingIcon = ContextCompat.getDrawable(itemView.context, R.drawable.fillcalloutgoing_32_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_14))
    }

    val defaultIcon = ContextCompat.getDrawable(itemView.context, R.drawable.fillcalloutgoing_32_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_3))
    }

    val busyText = itemView.context.getString(R.string.busy)
    val canceledText = itemView.context.getString(R.string.canceled)
    val declinedText = itemView.context.getString(R.string.declined)
    val errorText = itemView.context.getString(R.string.error)

    override fun bind(message: Message2, payloads: List<Any>) {
        // Throws ClassCastException for any other Message2 type; the smart cast then exposes
        // callResult and callDuration.
        message as CallServiceMessage

        // An unlisted result changes neither the icon nor lengthText, leaving what a previous bind
        // of this recycled holder set.
        when (message.callResult) {
            CallResult.Outgoing -> {
                callTypeIcon.setImageDrawable(outgoingIcon)
                lengthText.text = formatDuration(message.callDuration.toLong())
            }

            CallResult.Busy -> {
                callTypeIcon.setImageDrawable(defaultIcon)
                lengthText.text = busyText
            }

            CallResult.Canceled -> {
                callTypeIcon.setImageDrawable(defaultIcon)
                lengthText.text = canceledText
            }

            CallResult.Declined -> {
                callTypeIcon.setImageDrawable(defaultIcon)
                lengthText.text = declinedText
            }

            CallResult.Error -> {
                callTypeIcon.setImageDrawable(defaultIcon)
                lengthText.text = errorText
            }

            // Results that do not belong to an outgoing call are shown as errors
            CallResult.Incoming, CallResult.Missed -> {
                callTypeIcon.setImageDrawable(defaultIcon)
                // For Missed the label is errorText, a space and "Missed", the enum constant's
                // name.
                lengthText.text = String.format("%s %s", errorText, message.callResult.name)
            }

            else -> {
            }
        }

        // The root click only signals onScrollStart and passes no message.
        rootLayout.setOnClickListener { messageClickListener.onScrollStart() }
        callTypeText.setText(R.string.outgoing_call)
        timeText.text = DeviceUtils.formatTime(message.chatId)

        itemView.onLongPress {
            messageClickListener.onMessageDelete(message)
        }

        // The tap and long-press handlers capture this bind's message, so they are registered
        // again on every bind.
        itemView.onTap {
            messageClickListener.onMessageAction(message)
        }
    }
}
