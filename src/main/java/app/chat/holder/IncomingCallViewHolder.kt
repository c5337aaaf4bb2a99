/*
 * Renders an incoming call as a service row in the chat list. bind reads the call result and picks
 * one of three tinted copies of the same incoming-call drawable plus a length label, then sets the
 * fixed title, the time text and the click, tap and long-press handlers. Drawables and strings are
 * resolved once per holder in the field initializers, so binding a recycled holder only swaps
 * references.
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

class IncomingCallViewHolder(
    parent: ViewGroup,
    listener: ChatListener
) : BaseMessageViewHolder<Message2>(parent, R.layout.message_sevice_call_in, listener) {

    val rootLayout = itemView.findViewById<ConstraintLayout>(ResourceIds.rootLayout)
    val callTypeIcon = itemView.findViewById<ImageView>(ResourceIds.imageCallType)
    val callTypeText = itemView.findViewById<TextView>(ResourceIds.textCallType)
    val lengthText = itemView.findViewById<TextView>(ResourceIds.textLength)
    val timeText = itemView.findViewById<TextView>(ResourceIds.textTime)

    /**
     * mutate() gives this copy its own state so its tint does not carry over to missedIcon or
     * errorIcon, which load the same resource; if getDrawable returns null the field is null and
     * setImageDrawable clears the icon.
     */
    val incomingIcon = ContextCompat.getDrawable(itemView.context, R.drawable.fillcallincoming_32_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_1))
    }

    val missedIcon = ContextCompat.getDrawable(itemView.context, R.drawable.fillcallincoming_32_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_13))
    }

    val errorIcon = ContextCompat.getDrawable(itemView.context, R.drawable.fillcallincoming_32_light)?.apply {
        mutate()
        setTint(ContextCompat.getColor(itemView.context, R.color.color_3))
    }

    val declinedText = itemView.context.getString(R.string.declined)
    val missedText = itemView.context.getString(R.string.missed)
    val errorText = itemView.context.getString(R.string.error)

    override fun bind(message: Message2, payloads: List<Any>) {
        // Any Message2 that is not a CallServiceMessage throws ClassCastException here; after the
        // cast, callResult and callDuration are reachable through the smart cast.
        message as CallServiceMessage

        // A result not listed below changes neither callTypeIcon nor lengthText, so they keep what
        // a previous bind of this recycled holder set.
        when (message.callResult) {
            CallResult.Incoming -> {
                callTypeIcon.setImageDrawable(incomingIcon)
                lengthText.text = formatDuration(message.callDuration.toLong())
            }

            CallResult.Declined -> {
                // Declined shares the error tint, so only the label tells it apart from Error.
                callTypeIcon.setImageDrawable(errorIcon)
                lengthText.text = declinedText
            }

            CallResult.Missed -> {
                callTypeIcon.setImageDrawable(missedIcon)
                lengthText.text = missedText
            }

            CallResult.Error -> {
                callTypeIcon.setImageDrawable(errorIcon)
                lengthText.text = errorText
            }

            // Results that do not belong to an incoming call are shown as errors
            CallResult.Outgoing, CallResult.Busy, CallResult.Canceled -> {
                callTypeIcon.setImageDrawable(errorIcon)
                // The label is errorText, a space and the enum constant's name, so Busy gives
                // errorText followed by " Busy".
                lengthText.text = String.format("%s %s", errorText, message.callResult.name)
            }

            else -> {
            }
        }

        // The root click only signals onScrollStart and carries no message.
        rootLayout.setOnClickListener { messageClickListener.onScrollStart() }
        callTypeText.setText(R.string.incoming_call)
        timeText.text = DeviceUtils.formatTime(message.chatId)

        // These handlers capture the message from this bind, so they are set again each time the
        // holder shows a different message.
        itemView.onLongPress {
            messageClickListener.onMessageDelete(message)
        }

        itemView.onTap {
            messageClickListener.onMessageAction(message)
        }
    }
}
