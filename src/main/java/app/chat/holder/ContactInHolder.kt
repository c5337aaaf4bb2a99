/*
 * Shows an incoming shared-contact message in a chat list row built from the contact-in layout.
 * The init block looks up every child view once. bind runs again whenever the row is recycled for
 * another item. It casts the message to ContactMessage and lets inherited helpers fill the avatar,
 * sender title, time, forward label and reply frame. It then writes the contact photo, name and
 * organization and rewires the click handlers.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.chat.presenter.ChatListener
import app.messages.webpage.ContactMessage
import app.messages.webpage.Message2
import app.util.ViewUtils
import com.taldanex.R

class ContactInHolder(parent: ViewGroup, onMessageClickListener: ChatListener) : MediaMessageHolder<Message2>(parent, R.layout.message_contact_in, onMessageClickListener) {

    lateinit var thumbnailFrame: FrameLayout
    lateinit var avatar: ImageView
    lateinit var contactPhoto: ImageView
    lateinit var nameText: TextView
    lateinit var credentialsText: TextView
    lateinit var openText: TextView
    lateinit var replyFrame: View
    lateinit var contactLayout: View
    lateinit var forwardText: TextView
    lateinit var senderText: TextView
    lateinit var timeText: TextView

    /**
     * Runs after the superclass constructor, so itemView already exists, and every lateinit field
     * is assigned here before bind can be called.
     */
    init {
        thumbnailFrame = itemView.findViewById(R.id.cardMessageThumbnail)
        avatar = itemView.findViewById(R.id.imageAva)
        contactPhoto = itemView.findViewById(R.id.imageContactPhoto)
        nameText = itemView.findViewById(R.id.textContactName)
        credentialsText = itemView.findViewById(R.id.textCredentials)
        openText = itemView.findViewById(R.id.textOpen)
        replyFrame = itemView.findViewById(R.id.frameReply)
        contactLayout = itemView.findViewById(R.id.linearContact)
        forwardText = itemView.findViewById(R.id.textForward)
        senderText = itemView.findViewById(R.id.textSender)
        timeText = itemView.findViewById(R.id.textTime)
    }

    override fun bind(message: Message2, payloads: List<Any>) {
        // A Message2 of any other subtype throws ClassCastException here; after the cast, message
        // is smart-cast to ContactMessage for the rest of the method.
        message as ContactMessage

        bindAvatar(thumbnailFrame, avatar, message)
        bindTitle(senderText, message)
        setTimeText(timeText, message.chatId)
        setViewVisible(forwardText, message.isHidden)
        bindMessage(replyFrame, message)

        openText.text = itemView.context.getString(R.string.open)
        // Makes the photo draw only inside the outline that its view provides.
        contactPhoto.clipToOutline = true
        contactPhoto.setImageBitmap(message.avatar)
        nameText.text = message.contactName
        credentialsText.text = message.organization
        // An empty organization hides its line instead of leaving a blank one.
        ViewUtils.setVisible(credentialsText, message.organization.isNotEmpty())
        ViewUtils.onClick(avatar) { messageClickListener.onAvatarClick(message.timer) }
        ViewUtils.setOnClickListener(contactLayout) { messageClickListener.onAlertClick(message as ContactMessage) }
        // Listeners are set anew on every bind, so each lambda captures the message now shown, not
        // one from an earlier use of this recycled row.
        ViewUtils.setOnClickListener(itemView) { messageClickListener.onMessageDelete(message) }
        ViewUtils.setOnLongClickListener(itemView) { messageClickListener.onMessageAction(message) }
    }
}
