/*
 * Shows an outgoing shared-contact message in a chat list row built from the contact-out layout.
 * Views and the open label are looked up once, as property initializers. bind casts the message to
 * ContactMessage and lets inherited helpers draw the send status, time, forward label and reply
 * frame. It then fills the contact card and resets the click handlers for the current message.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.presenter.ChatListener
import app.messages.webpage.ContactMessage
import app.messages.webpage.Message2
import app.util.ViewUtils
import com.taldanex.R

class ContactOutHolder(parent: ViewGroup, onMessageClickListener: ChatListener) : StatusViewHolder<Message2>(parent, R.layout.message_contact_out, onMessageClickListener) {

    val photoImage = itemView.findViewById<ImageView>(R.id.imageContactPhoto)
    val nameText = itemView.findViewById<TextView>(R.id.textContactName)
    val credentialsText = itemView.findViewById<TextView>(R.id.textCredentials)
    val openText = itemView.findViewById<TextView>(R.id.textOpen)
    val statusImage = itemView.findViewById<ImageView>(R.id.imageStatus)
    val progressBar = itemView.findViewById<ProgressBar>(R.id.progressUploading)
    val messageText = itemView.findViewById<TextView>(R.id.textMessageIncludeMessageTextAndTimeOut)
    val timeText = itemView.findViewById<TextView>(R.id.textTimeIncludeMessageTextAndTimeOut)
    val replyFrame = itemView.findViewById<View>(R.id.frameReply)
    val contactLayout = itemView.findViewById<View>(R.id.linearContact)
    val forwardText = itemView.findViewById<TextView>(R.id.textForward)
    /**
     * Read once per holder and reused on each bind, rather than fetched from resources every time.
     */
    val openLabel = itemView.context.getString(R.string.open)

    override fun bind(message: Message2, payloads: List<Any>) {
        message as ContactMessage

        // Hands the inherited status logic both the upload progress bar and the status icon for
        // this message.
        updateStatus(progressBar, statusImage, message)
        setTimeText(timeText, message.chatId)
        setViewVisible(forwardText, message.isHidden)
        bindMessage(replyFrame, message)

        // This text view stays hidden on every bind; from the included text-and-time block only
        // the time label is filled.
        ViewUtils.setVisible(messageText, false)
        openText.text = openLabel
        photoImage.clipToOutline = true
        photoImage.setImageBitmap(message.avatar)
        nameText.text = message.contactName
        credentialsText.text = message.organization
        ViewUtils.setVisible(credentialsText, message.organization.isNotEmpty())
        // Each bind replaces these listeners, so clicks on a recycled row act on the message it
        // currently shows.
        ViewUtils.setOnClickListener(contactLayout) { messageClickListener.onAlertClick(message as ContactMessage) }
        ViewUtils.setOnClickListener(itemView) { messageClickListener.onMessageDelete(message) }
        ViewUtils.setOnLongClickListener(itemView) { messageClickListener.onMessageAction(message) }
    }
}
