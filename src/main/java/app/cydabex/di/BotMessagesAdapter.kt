/*
 * Shows chat messages in a RecyclerView, picking one of five layouts for each message.
 * getItemViewType turns each message's type, and for text messages its isRead flag, into a code
 * from 0 to 4. onCreateViewHolder inflates the layout for that code, and the holder's bind
 * switches on the same code to fill only the views that layout has. So the three `when` blocks
 * must agree on every code. Assigning a new list redraws every row, and taps on link or captcha
 * links run the message's own action.
 */
package app.cydabex.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.ChatMessage
import app.util.BitmapUtils
import app.util.DateUtils
import app.util.ViewUtils
import com.taldanex.R
import timber.log.Timber

class BotMessagesAdapter : RecyclerView.Adapter<BotMessagesAdapter.BotMessageViewHolder>() {

    /**
     * Only assigning a new list runs this setter and its notifyDataSetChanged call. Adding to or
     * removing from the current list in place does neither, so the adapter is not told about it
     * here.
     */
    var items: ArrayList<ChatMessage> = ArrayList()
        set(value: ArrayList<ChatMessage>) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BotMessageViewHolder {

        // Each row is wrapped in its own FrameLayout: full width, height from its content. inflate
        // with a non-null root attaches the layout to that root and returns the root, so the
        // holder's itemView is this FrameLayout.
        val frameLayout = FrameLayout(parent.context)
        frameLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        )

        // The codes match getItemViewType: 0 typing, 1 message_text_in, 2 link, 3 captcha, 4
        // message_text_out. Any other code throws, so a new code must be added here as well as in
        // getItemViewType and bind.
        val view: View = when (viewType) {
            0 -> LayoutInflater.from(parent.context).inflate(R.layout.bot_input_typing_msg, frameLayout)
            1 -> LayoutInflater.from(parent.context).inflate(R.layout.message_text_in, frameLayout)
            2 -> LayoutInflater.from(parent.context).inflate(R.layout.bot_input_link_msg, frameLayout)
            3 -> LayoutInflater.from(parent.context).inflate(R.layout.bot_input_captcha_msg, frameLayout)
            4 -> LayoutInflater.from(parent.context).inflate(R.layout.message_text_out, frameLayout)
            else -> {
                throw IllegalArgumentException("Wrong viewType")
            }
        }

        return BotMessageViewHolder(view)
    }

    override fun onBindViewHolder(holder: BotMessageViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Worked case: a TEXT message with isRead = true gives 1 (message_text_in), and one with
     * isRead = false gives 4 (message_text_out). Any type not listed falls back to 1.
     */
    override fun getItemViewType(position: Int): Int =
            when (items[position].type) {
                ChatMessage.MessageType.TYPING -> 0
                ChatMessage.MessageType.TEXT -> if (items[position].isRead) 1 else 4
                ChatMessage.MessageType.LINK -> 2
                ChatMessage.MessageType.IMAGE -> 3
                else -> 1
            }

    /**
     * Inner class, so bind can read the adapter's current items by position.
     */
    inner class BotMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Each layout holds only some of these views, the others stay null
        val textMessageIn = itemView.findViewById<TextView>(R.id.textMessageMessageTextIn)
        val textTimeIn = itemView.findViewById<TextView>(R.id.textTimeMessageTextIn)

        val textMessageOut = itemView.findViewById<TextView>(R.id.textMessageIncludeMessageTextAndTimeOut)
        val textTimeOut = itemView.findViewById<TextView>(R.id.textTimeIncludeMessageTextAndTimeOut)

        val textMessageLink = itemView.findViewById<TextView>(R.id.textMessageBotInputLinkMsg)
        val textTimeLink = itemView.findViewById<TextView>(R.id.textTimeBotInputLinkMsg)
        val textLinkLink = itemView.findViewById<TextView>(R.id.textLinkBotInputLinkMsg)

        val textMessageCaptcha = itemView.findViewById<TextView>(R.id.textMessageBotInputCaptchaMsg)
        val textTimeCaptcha = itemView.findViewById<TextView>(R.id.textTimeBotInputCaptchaMsg)
        val textLinkCaptcha = itemView.findViewById<TextView>(R.id.textLinkBotInputCaptchaMsg)
        val imageDataCaptcha = itemView.findViewById<ImageView>(R.id.imageDataBotInputCaptchaMsg)

        /**
         * Reads the message again from items at the given position, then uses itemViewType to
         * choose which binders run. Each branch touches only views that exist in its layout.
         * Running a binder from another branch would reach a null view.
         */
        fun bind(position: Int) {

            val message = items[position]

            when (itemViewType) {
                1 -> {
                    bindTextIn(message)
                    bindTimeIn(message)
                }
                4 -> {
                    bindTextOut(message)
                    bindTimeOut(message)
                }
                2 -> {
                    bindLinkMessage(message)
                    bindLinkTime(message)
                    bindLinkMessageLink(message)
                }
                3 -> {
                    bindCaptchaMessage(message)
                    bindCaptchaImage(message)
                    bindCaptchaLink(message)
                    bindCaptchaTime(message)
                }
                else -> {
                    Timber.e("Wrong ViewType")
                }
            }
        }

        private fun bindTextIn(message: ChatMessage) {
            textMessageIn.text = message.text
        }

        private fun bindTimeIn(message: ChatMessage) {
            textTimeIn.text = DateUtils.formatTime(message.timestamp)
        }

        private fun bindTextOut(message: ChatMessage) {
            textMessageOut.text = message.text
        }

        private fun bindTimeOut(message: ChatMessage) {
            textTimeOut.text = DateUtils.formatTime(message.timestamp)
        }

        private fun bindLinkMessage(message: ChatMessage) {
            textMessageLink.text = message.text
        }

        private fun bindLinkTime(message: ChatMessage) {
            textTimeLink.text = DateUtils.formatTime(message.timestamp)
        }

        private fun bindLinkMessageLink(message: ChatMessage) {
            // The link text comes from message.extra, not message.text. The listener is set again
            // on every bind, so a recycled row runs the action of the message it shows now.
            textLinkLink.text = message.extra
            textLinkLink.setOnClickListener { view: View? ->
                message.action.onAction()
            }
        }

        private fun bindCaptchaMessage(message: ChatMessage) {
            textMessageCaptcha.text = message.text
        }

        private fun bindCaptchaLink(message: ChatMessage) {
            // Same pattern as the link row: extra is the tappable text, and the listener is
            // replaced on each bind.
            textLinkCaptcha.text = message.extra
            textLinkCaptcha.setOnClickListener { view: View? ->
                message.action.onAction()
            }
        }

        private fun bindCaptchaTime(message: ChatMessage) {
            textTimeCaptcha.text = DateUtils.formatTime(message.timestamp)
        }

        private fun bindCaptchaImage(message: ChatMessage) {
            // With no attachment this returns early and leaves the image view as it was.
            val bytes = message.attachment ?: return
            val bitmap = BitmapUtils.fromBytes(bytes)
            imageDataCaptcha.setImageBitmap(bitmap)
            // The view is made visible only after a decoded bitmap has been set.
            ViewUtils.setVisible(imageDataCaptcha, true)
        }
    }
}
