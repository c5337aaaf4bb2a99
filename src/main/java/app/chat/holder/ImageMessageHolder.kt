/*
 * Renders an image message row: a thumbnail bitmap with an overlay button, plus a text that shows
 * either the file size or a download percentage. bind casts to FileThumbMessage and fills the
 * avatar, time, reply and forward views through inherited MediaMessageHolder helpers. It then
 * chooses the overlay from the content state read from author. The overlay switches between an
 * arrow with size text, a cross with a percentage, or nothing, and every tap is forwarded to
 * ChatListener.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.chat.model.MessageContentState2
import app.chat.presenter.ChatListener
import app.messages.webpage.FileThumbMessage
import app.messages.webpage.Message2
import app.util.DeviceUtils
import app.util.setOnClickListener
import app.util.setOnLongClickListener
import app.util.setVisible
import com.taldanex.R
import timber.log.Timber
import java.util.Locale

class ImageMessageHolder(parent: ViewGroup, onMessageClickListener: ChatListener) :
    MediaMessageHolder<Message2>(parent, R.layout.message_image_in, onMessageClickListener) {

    private val textForward: TextView = itemView.findViewById(R.id.textForward)
    private val frameReply: View = itemView.findViewById(R.id.frameReply)

    private val imageAva: ImageView = itemView.findViewById(R.id.imageAva)
    private val cardMessageThumbnail: View = itemView.findViewById(R.id.cardMessageThumbnail)
    private val imageDownload: ImageView = itemView.findViewById(R.id.imageDownload)
    private val imageThumbnail: ImageView = itemView.findViewById(R.id.imageThumbnail)
    private val textSizeAndProgress: TextView = itemView.findViewById(R.id.textProgress)
    private val textTime: TextView = itemView.findViewById(R.id.textTime)
    /**
     * Both overlay icons are loaded once per holder and swapped on imageDownload as the state
     * changes.
     */
    private val cancelIcon = itemView.context.getDrawable(R.drawable.ic_cross_white_and_border_48)
    private val arrowDownIcon =
        itemView.context.getDrawable(R.drawable.ic_arrow_down_white_and_border_48)

    override fun bind(message: Message2, payloads: List<Any>) {
        // The cast throws ClassCastException for any other Message2 subtype, so only
        // FileThumbMessage instances may be bound here.
        message as FileThumbMessage
        bindAvatar(cardMessageThumbnail, imageAva, message)
        setTimeText(textTime, message.chatId)
        bindContentState(message)
        setViewVisible(textForward, message.isHidden)
        bindMessage(frameReply, message)

        imageThumbnail.setImageBitmap(message.thumbnail)
        // Listeners are reset on each bind so their lambdas capture the current message on a
        // recycled row. The overlay button goes to onLinkClick whether it shows the arrow or the
        // cross, and an avatar tap passes message.timer to onAvatarClick.
        setOnLongClickListener(imageThumbnail) {
            messageClickListener.onMessageAction(message)
        }
        setOnClickListener(imageDownload) {
            messageClickListener.onLinkClick(message)
        }
        setOnClickListener(itemView) {
            messageClickListener.onMessageDelete(message)
        }
        setOnLongClickListener(itemView) {
            messageClickListener.onMessageAction(message)
        }
        imageAva.setOnClickListener {
            messageClickListener.onAvatarClick(message.timer)
        }
    }

    /**
     * Uploading, DownloadError, null and unmatched states change no views, so the overlay keeps
     * what a previous bind set. AvailableForUpload, AvailableForDownload and Canceled share the
     * arrow-and-size overlay, and both Available and Absent hide it.
     */
    private fun bindContentState(message: FileThumbMessage) {
        when (message.author) {
            MessageContentState2.MessageContentUploading -> {
                Timber.v("MessageContentUploading")
            }

            MessageContentState2.MessageContentAvailableForUpload -> {
                showDownloadable(message)
            }

            MessageContentState2.MessageContentAvailableForDownload -> {
                showDownloadable(message)
            }

            MessageContentState2.MessageContentDownloading -> {
                showDownloadingProgress(message)
            }

            MessageContentState2.MessageContentAvailable -> {
                hideDownloadControls()
            }

            MessageContentState2.MessageContentAbsent -> {
                hideCanceledControls()
            }

            MessageContentState2.MessageContentCanceled -> {
                showDownloadable(message)
            }

            MessageContentState2.MessageContentDownloadError, null -> {
                Timber.d("Wrong MessageContentState!")
            }

            else -> {}
        }
    }

    private fun getImageSizeText(message: FileThumbMessage): String {
        return DeviceUtils.showSize(message.size)
    }

    private fun showDownloadable(message: FileThumbMessage) {
        setVisible(imageDownload, true)
        imageDownload.setImageDrawable(arrowDownIcon)
        setVisible(textSizeAndProgress, true)
        textSizeAndProgress.text = getImageSizeText(message)
    }

    private fun hideDownloadControls() {
        setVisible(imageDownload, false)
        setVisible(textSizeAndProgress, false)
    }

    private fun hideCanceledControls() {
        setVisible(imageDownload, false)
        setVisible(textSizeAndProgress, false)
    }

    /**
     * Shows the cross icon with percent text: a sendTime of 42 formats as "42%", where %% yields a
     * literal percent sign and the default locale chooses the digits.
     */
    private fun showDownloadingProgress(message: FileThumbMessage) {
        setVisible(imageDownload, true)
        imageDownload.setImageDrawable(cancelIcon)
        setVisible(textSizeAndProgress, true)
        textSizeAndProgress.text = String.format(Locale.getDefault(), "%d%%", getProgressPercent(message))
    }

    /**
     * Reads sendTime as a whole percentage; toInt drops any fraction.
     */
    private fun getProgressPercent(message: FileThumbMessage): Int {
        return message.sendTime.toInt()
    }

    /**
     * Gives code outside the holder read access to the thumbnail view, which bind fills with the
     * message's bitmap.
     */
    val thumbnailView: ImageView get() = imageThumbnail
}
