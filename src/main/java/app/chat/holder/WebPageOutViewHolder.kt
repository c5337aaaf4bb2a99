/*
 * Shows an outgoing web-page preview message: upload status, time, forward label, reply frame,
 * page title and description, and a preview image. StatusViewHolder supplies the status, time and
 * reply helpers that bind calls first. The preview image falls back from webImage to webThumbnail
 * and is hidden when both are missing. Taps on the preview block, long presses and action events
 * go to the ChatListener.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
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

class WebPageOutViewHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener
) : StatusViewHolder<Message>(parent, R.layout.message_web_page_out, onMessageClickListener) {

    private val imageStatus = itemView.findViewById<ImageView>(R.id.imageStatus)
    private val progressUploading = itemView.findViewById<ProgressBar>(R.id.progressUploading)
    private val textTime = itemView.findViewById<TextView>(R.id.textTime)
    private val frameReply = itemView.findViewById<View>(R.id.frameReply)
    private val textForward = itemView.findViewById<TextView>(R.id.textForward)
    private val imageThumbnail = itemView.findViewById<ImageView>(R.id.imageThumbnail)
    private val webPageContainer = itemView.findViewById<ConstraintLayout>(R.id.constraintMessageWebPageOut)
    private val webPageTitle = itemView.findViewById<TextView>(R.id.textWebPageTitle)
    private val webPageDescription = itemView.findViewById<TextView>(R.id.textWebPageDescription)

    override fun bind(message: Message, payloads: List<Any>) {
        // The cast fails with ClassCastException if a non-web-page message is routed here.
        val webPageMessage = message as WebPageMessage

        // Status is refreshed on every bind, since the upload state can change between binds.
        updateStatus(progressUploading, imageStatus, message)
        setTimeText(textTime, message.chatId)
        setViewVisible(textForward, message.isHidden)
        bindMessage(frameReply, message)
        // Clipping to the outline is reapplied each time a row is bound.
        imageThumbnail.clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageAvatar3WebPageOut).clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageAvatar2WebPageOut).clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageAvatar1WebPageOut).clipToOutline = true
        webPageTitle.text = webPageMessage.webTitle
        webPageDescription.text = webPageMessage.webDescription

        // These lambdas capture the current message, so rebinding replaces them with ones for the
        // new message.
        webPageContainer.setClickListener { messageClickListener.onMediaDownload(webPageMessage) }
        itemView.setLongClickListener { messageClickListener.onMessageDelete(message) }
        itemView.setActionListener { messageClickListener.onMessageAction(message) }

        // If webImage is set, it is shown. If only webThumbnail is set, the thumbnail is shown. If
        // both are null, imageThumbnail is hidden.
        if (webPageMessage.webImage == null) {
            webPageMessage.webThumbnail
                ?.let {
                    imageThumbnail.setImageBitmap(it)
                    setVisible(imageThumbnail, true)
                }
                ?: run {
                    setVisible(imageThumbnail, false)
                }
            messageClickListener.onMessageReply(message)
        } else {
            setVisible(imageThumbnail, true)
            imageThumbnail.setImageBitmap(webPageMessage.webImage)
        }
        // The outgoing layout's comment section is hidden unconditionally.
        setVisible(itemView.findViewById(ResourceIds.constraintCommentWebPageOut), false)
    }

}
