/*
 * Renders an outgoing image message: the thumbnail, the sent time, the forward label, the reply
 * preview and a transfer overlay whose look depends on the message's content state. bind first
 * lets the shared status logic set the status icon and upload spinner. Then bindContentState picks
 * one show/hide helper, which may override those same two views, so the order of these calls
 * decides what the user sees. The helpers share the transfer button, the size-or-percent text and
 * three preloaded icons. Every bind re-registers the click handlers so they act on the message
 * just bound.
 */
package app.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.chat.model.MessageContentState2
import app.chat.model.MessageDirection
import app.chat.presenter.ChatListener
import app.messages.webpage.FileThumbMessage
import app.messages.webpage.Message2
import app.util.DeviceUtils
import app.util.setOnItemClick
import app.util.setOnLongClick
import app.util.setVisible
import com.taldanex.R
import java.util.Locale
import timber.log.Timber

class ImageOutMessageHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener
) : StatusViewHolder<Message2>(parent, R.layout.message_image_out, onMessageClickListener) {
    private val forwardText: TextView = itemView.findViewById(R.id.textForward)
    private val replyFrame: View = itemView.findViewById(R.id.frameReply)
    private val downloadImage: ImageView = itemView.findViewById(R.id.imageDownload)
    private val thumbnailImage: ImageView = itemView.findViewById(R.id.imageThumbnail)
    private val sizeAndProgressText: TextView = itemView.findViewById(R.id.textProgress)
    private val timeText: TextView = itemView.findViewById<TextView>(R.id.textTime)
    private val uploadProgress: ProgressBar = itemView.findViewById(R.id.progressUploading)
    private val statusImage: ImageView = itemView.findViewById(R.id.imageStatus)

    /**
     * The icons are loaded once per holder and reused on every bind; Context.getDrawable can
     * return null, and then the button shows no image.
     */
    private val cancelIcon: Drawable? = itemView.context.getDrawable(R.drawable.ic_cross_white_and_border_48)
    private val arrowUpIcon: Drawable? = itemView.context.getDrawable(R.drawable.ic_arrow_up_white_and_border_48)
    private val arrowDownIcon: Drawable? = itemView.context.getDrawable(R.drawable.ic_arrow_down_white_and_border_48)
    /**
     * Read-only access to the thumbnail view from outside the holder.
     */
    val thumbnailView get() = thumbnailImage

    override fun bind(message: Message2, useReplyMessage: List<Any>) {
        // The cast throws ClassCastException for any message that is not a FileThumbMessage, so
        // only such messages may be bound here.
        val thumbMessage = message as FileThumbMessage
        // updating current status
        updateStatus(uploadProgress, statusImage, message)
        setTimeText(timeText, message.chatId)

        // This is set before bindContentState because the deleted state replaces this bitmap with
        // a placeholder icon.
        thumbnailImage.setImageBitmap(thumbMessage.thumbnail)

        // This runs after updateStatus so the upload, idle and deleted states can override the
        // status icon and spinner visibility that updateStatus chose.
        bindContentState(thumbMessage)
        setViewVisible(forwardText, message.isHidden)

        bindMessage(replyFrame, message)


        // Handlers are set on every bind so each lambda captures the message now shown; a tap on
        // the thumbnail and a tap anywhere else on the item both go to onMessageAction.
        setOnItemClick(thumbnailImage) {
            messageClickListener.onMessageAction(message)
        }
        // The transfer button goes to onLinkClick whichever icon it currently shows: arrow up,
        // arrow down or cancel.
        setOnItemClick(downloadImage) {
            messageClickListener.onLinkClick(thumbMessage)
        }
        setOnLongClick(itemView) {
            messageClickListener.onMessageDelete(message)
        }
        setOnItemClick(itemView) {
            messageClickListener.onMessageAction(message)
        }
    }

    /**
     * Used for content ready to upload and for canceled transfers: the status icon returns and the
     * spinner hides. The button shows an arrow down when status is
     * MyOutgoingMessageFromAnotherDevice and an arrow up otherwise, and the text shows the file
     * size rather than a percentage.
     */
    private fun showUploadAvailable(thumbMessage: FileThumbMessage) {
        setVisible(statusImage, true)
        setVisible(uploadProgress, false)
        setVisible(downloadImage, true)
        if (thumbMessage.status ==
            MessageDirection.MyOutgoingMessageFromAnotherDevice
        ) {
            downloadImage.setImageDrawable(arrowDownIcon)
        } else {
            downloadImage.setImageDrawable(arrowUpIcon)
        }
        setVisible(sizeAndProgressText, true)
        sizeAndProgressText.text = formatSize(thumbMessage)
    }

    /**
     * Idle look for MessageContentAvailable: only the status icon remains, with no button, size or
     * progress.
     */
    private fun hideTransferState() {
        setVisible(statusImage, true)
        setVisible(uploadProgress, false)
        setVisible(downloadImage, false)
        setVisible(sizeAndProgressText, false)
    }

    /**
     * Unlike showUploadProgress, this leaves the status icon and spinner as updateStatus set them
     * and changes only the cancel button and the percent text.
     */
    private fun showDownloadProgress(thumbMessage: FileThumbMessage) {
        setVisible(downloadImage, true)
        downloadImage.setImageDrawable(cancelIcon)

        setVisible(sizeAndProgressText, true)
        // With a progress value of 42 this shows "42%"; the %% emits the literal percent sign.
        sizeAndProgressText.text = String.format(Locale.getDefault(), "%d%%", getProgressPercent(thumbMessage))
    }

    /**
     * This hides the status icon and shows the spinner, so during an upload the spinner takes the
     * icon's place whatever updateStatus chose.
     */
    private fun showUploadProgress(thumbMessage: FileThumbMessage) {
        setVisible(statusImage, false)
        setVisible(uploadProgress, true)

        setVisible(downloadImage, true)
        downloadImage.setImageDrawable(cancelIcon)

        setVisible(sizeAndProgressText, true)
        sizeAndProgressText.text = String.format(Locale.getDefault(), "%d%%", getProgressPercent(thumbMessage))
    }

    private fun bindContentState(thumbMessage: FileThumbMessage) {
        when (thumbMessage.contentState) {
            // A null state or a download error is only logged; the transfer views keep whatever
            // visibility and text they had before this call.
            null, MessageContentState2.MessageContentDownloadError -> {
                Timber.e("Wrong MessageContentState!")
            }
            // Canceled shares the upload-available look, so after canceling the user sees the
            // upload arrow and the file size again.
            MessageContentState2.MessageContentAvailableForUpload, MessageContentState2.MessageContentCanceled -> {
                showUploadAvailable(thumbMessage)
            }
            MessageContentState2.MessageContentAvailableForDownload -> {
                showDownloadAvailable(thumbMessage)
            }
            MessageContentState2.MessageContentUploading -> {
                showUploadProgress(thumbMessage)
            }
            MessageContentState2.MessageContentDownloading -> {
                showDownloadProgress(thumbMessage)
            }
            MessageContentState2.MessageContentAvailable -> {
                hideTransferState()
            }
            MessageContentState2.MessageContentAbsent -> {
                showDeletedState()
            }
            else -> { }
        }
    }

    private fun formatSize(thumbMessage: FileThumbMessage): String {
        return DeviceUtils.showSize(thumbMessage.size)
    }

    // the message keeps the transfer progress in this field
    private fun getProgressPercent(thumbMessage: FileThumbMessage): Int {
        // toInt converts the stored number as is; nothing here clamps it to 0..100, so the text
        // shows whatever the message holds.
        return thumbMessage.sendTime.toInt()
    }

    /**
     * The deleted icon overwrites the thumbnail bitmap set earlier in bind. It is fetched on each
     * call rather than cached like the arrow icons.
     */
    private fun showDeletedState() {
        setVisible(statusImage, true)
        setVisible(uploadProgress, false)
        setVisible(downloadImage, false)
        setVisible(sizeAndProgressText, false)
        thumbnailImage.setImageDrawable(itemView.context.getDrawable(R.drawable.ic_file_deleted_48))
    }

    /**
     * Like showDownloadProgress, this does not touch the status icon or the spinner.
     */
    private fun showDownloadAvailable(thumbMessage: FileThumbMessage) {
        setVisible(downloadImage, true)
        downloadImage.setImageDrawable(arrowDownIcon)

        setVisible(sizeAndProgressText, true)
        sizeAndProgressText.text = formatSize(thumbMessage)
    }
}
