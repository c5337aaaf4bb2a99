/*
 * Shows an incoming web-page preview message: avatar, time, reply frame, page title and
 * description, and a preview image. bind resolves some views through R.id fields cached at
 * construction. It looks up others through ResourceIds on every call. The preview picks the full
 * page image first, then the thumbnail, and hides the image view when neither exists. Avatar taps,
 * taps on the preview block, long presses and action events are forwarded to the ChatListener.
 */
package app.chat.holder

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.chat.presenter.ChatListener
import app.messages.webpage.Message
import app.messages.webpage.WebPageMessage
import app.resources.ResourceIds
import app.util.setActionListener
import app.util.setClickListener
import app.util.setLongClickListener
import app.util.setVisible
import com.taldanex.R

class WebPageInViewHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener
) : MediaMessageHolder<Message>(parent, R.layout.message_web_page_in, onMessageClickListener) {

    /**
     * Passed to bindAvatar together with avatarImage.
     */
    private val thumbnailContainer = itemView.findViewById<FrameLayout>(R.id.cardMessageThumbnail)
    private val avatarImage = itemView.findViewById<ImageView>(R.id.imageAva)
    private val frameReply = itemView.findViewById<View>(R.id.frameReply)
    private val textForward = itemView.findViewById<TextView>(R.id.textForward)
    private val textTime = itemView.findViewById<TextView>(R.id.textTime)
    private val thumbnailImage = itemView.findViewById<ImageView>(R.id.imageThumbnail)
    private val webPageTitle = itemView.findViewById<TextView>(R.id.textWebPageTitle)
    private val webPageDescription = itemView.findViewById<TextView>(R.id.textWebPageDescription)
    private val webPageContainer = itemView.findViewById<ConstraintLayout>(R.id.constraintMessageWebPageIn)

    override fun bind(message: Message, payloads: List<Any>) {
        // Throws ClassCastException for any Message that is not a WebPageMessage.
        val webPageMessage = message as WebPageMessage

        bindAvatar(thumbnailContainer, avatarImage, message)
        setTimeText(textTime, message.chatId)
        // clipToOutline makes each image clip to its view's outline. It is set on every bind, so
        // recycled rows keep the clipping.
        thumbnailImage.clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageAvatar3WebPageIn).clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageAvatar2WebPageIn).clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageAvatar1WebPageIn).clipToOutline = true
        setViewVisible(textForward, message.isHidden)
        bindMessage(frameReply, message)
        webPageTitle.text = webPageMessage.webTitle
        webPageDescription.text = webPageMessage.webDescription

        // Listeners are set again on each bind. Each lambda captures this call's message, so a
        // recycled row reports the message it currently shows.
        avatarImage.setClickListener {
            messageClickListener.onAvatarClick(message.timer)
        }
        // A tap anywhere on the preview block is reported as a media download for this web page.
        webPageContainer.setClickListener {
            messageClickListener.onMediaDownload(webPageMessage)
        }
        itemView.setLongClickListener {
            messageClickListener.onMessageDelete(message)
        }
        itemView.setActionListener {
            messageClickListener.onMessageAction(message)
        }

        // webImage takes priority. Without it, a non-null webThumbnail is shown; with neither, the
        // image view is hidden. Every branch sets visibility, so a recycled row never keeps the
        // previous message's image state.
        if (webPageMessage.webImage == null) {
            webPageMessage.webThumbnail
                ?.let {
                    thumbnailImage.setImageBitmap(it)
                    setVisible(thumbnailImage, true)
                }
                ?: run {
                    setVisible(thumbnailImage, false)
                }
            messageClickListener.onMessageReply(message)
        } else {
            setVisible(thumbnailImage, true)
            thumbnailImage.setImageBitmap(webPageMessage.webImage)
        }
        // The comment section is hidden on every bind, whatever the message holds.
        setVisible(itemView.findViewById(ResourceIds.constraintCommentWebPageIn), false)
    }

}
