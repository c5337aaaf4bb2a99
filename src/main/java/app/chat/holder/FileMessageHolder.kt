/*
 * Renders a file message in a chat list row and keeps it in step with the file's transfer state.
 * bind casts the generic message to FileMessage and fills the shared status, time, reply and
 * forward views through inherited StatusViewHolder helpers. It then picks one of the show* layouts
 * from the content state, which is read from the message's author field. Each show* method sets
 * the progress bar visibility, the icon, the action label visibility and the size text, so any
 * state that reaches one of them overwrites what a previous message left on a recycled row. Clicks
 * are only forwarded to the ChatListener; the holder itself changes no message state.
 */
package app.chat.holder

import android.graphics.drawable.Drawable
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.text.util.LinkifyCompat
import app.chat.model.MessageContentState2
import app.chat.presenter.ChatListener
import app.messages.webpage.FileMessage
import app.messages.webpage.Message2
import app.util.DeviceUtils
import app.util.setOnClickListener
import app.util.setOnLongClickListener
import app.util.setVisible
import com.taldanex.R
import timber.log.Timber

class FileMessageHolder(
    parent: ViewGroup,
    onMessageClickListener: ChatListener,
) : StatusViewHolder<Message2>(parent, R.layout.message_file_out, onMessageClickListener) {

    private val textForward: TextView = itemView.findViewById(R.id.textForward)
    private val frameReply: View = itemView.findViewById(R.id.frameReply)

    private val imageFile: ImageView = itemView.findViewById(R.id.imageFile)
    private val progressDownloading: ProgressBar = itemView.findViewById(R.id.progressDownloading)
    private val textFileName: TextView = itemView.findViewById(R.id.textFileName)
    private val textFileSize: TextView = itemView.findViewById(R.id.textFileSize)
    private val textDownload: TextView = itemView.findViewById(R.id.textDownload)
    private val textMessage: TextView =
        itemView.findViewById(R.id.textMessageIncludeMessageTextAndTimeOut)

    private val progressUploading: ProgressBar = itemView.findViewById(R.id.progressUploading)
    private val imageStatus: ImageView = itemView.findViewById(R.id.imageStatus)
    private val textTime: TextView =
        itemView.findViewById(R.id.textTimeIncludeMessageTextAndTimeOut)

    /**
     * Labels and icons are resolved once per holder rather than on every bind; the drawables are
     * typed nullable to match getDrawable, and a null passed to setImageDrawable just clears the
     * icon.
     */
    private val downloadLabel = itemView.context.getString(R.string.download)
    private val cancelLabel = itemView.context.getString(R.string.cancel)
    private val uploadLabel = itemView.context.getString(R.string.upload)
    private val unknownSizeLabel = itemView.context.getString(R.string.unknown_size)
    private val deletedIcon: Drawable? =
        itemView.context.getDrawable(R.drawable.ic_file_deleted_48)
    private val unknownIcon: Drawable? =
        itemView.context.getDrawable(R.drawable.ic_file_unknown_48)

    override fun bind(message: Message2, payloads: List<Any>) {
        // The cast throws ClassCastException for any other Message2 subtype, so the adapter must
        // route only FileMessage instances to this holder.
        message as FileMessage
        updateStatus(progressUploading, imageStatus, message)
        setTimeText(textTime, message.chatId)
        bindContentState(message)
        bindText(textMessage, message)
        setViewVisible(textForward, message.isHidden)
        bindMessage(frameReply, message)
        textFileName.text = message.fileName
        // Listeners are set again on every bind because each lambda captures the current message;
        // a recycled row would otherwise report clicks for an earlier message. Both the icon and
        // the action label go to onMediaClick whatever the label reads, a plain tap on the row
        // goes to onMessageDelete and a long press to onMessageAction.
        setOnClickListener(imageFile) {
            messageClickListener.onMediaClick(message)
        }
        setOnClickListener(textDownload) {
            messageClickListener.onMediaClick(message)
        }
        setOnClickListener(itemView) {
            messageClickListener.onMessageDelete(message)
        }
        setOnLongClickListener(itemView) {
            messageClickListener.onMessageAction(message)
        }
    }

    /**
     * Canceled reuses the download layout, so a canceled transfer shows the Download label again.
     * DownloadError and unmatched values only log, leaving the four state views as the last bind
     * set them.
     */
    private fun bindContentState(message: FileMessage) {
        when (message.author) {
            MessageContentState2.MessageContentUploading -> {
                showUploading(message)
            }

            MessageContentState2.MessageContentAvailableForUpload -> {
                showAvailableForUpload(message)
            }

            MessageContentState2.MessageContentAvailableForDownload -> {
                showAvailableForDownload(message)
            }

            MessageContentState2.MessageContentDownloading -> {
                showDownloading(message)
            }

            MessageContentState2.MessageContentAvailable -> {
                showAvailable(message)
            }

            MessageContentState2.MessageContentAbsent -> {
                showAbsent()
            }

            MessageContentState2.MessageContentCanceled -> {
                showAvailableForDownload(message)
            }

            MessageContentState2.MessageContentDownloadError -> {
                Timber.d("MessageContentDownloadError")
            }

            else -> {
                Timber.e(IllegalArgumentException("Wrong MessageContentState!"))
            }
        }
    }

    private fun getFileSizeText(message: FileMessage): String {
        return DeviceUtils.showSize(message.fileSize)
    }

    /**
     * Reads sendTime as a percentage of fileSize: fileSize 2000 and sendTime 25 give 2000 * 25 /
     * 100 = 500, and both 500 and 2000 pass through DeviceUtils.showSize into the download_size
     * template. Multiplying before dividing matters for whole-number types, where 25 / 100 alone
     * would truncate to 0.
     */
    private fun getDownloadSizeText(message: FileMessage): String {
        return String.format(
            itemView.context.getString(R.string.download_size),
            DeviceUtils.showSize(message.fileSize * message.sendTime / 100),
            DeviceUtils.showSize(message.fileSize)
        )
    }

    /**
     * Uses the same sendTime percentage as the size text, so the bar and the text agree; toInt
     * drops any fraction, and ProgressBar clamps values outside its min and max.
     */
    private fun getDownloadProgress(message: FileMessage): Int {
        return message.sendTime.toInt()
    }

    /**
     * An upload in progress uses the same look as a download: visible bar, Cancel label and
     * partial size text, all driven by sendTime.
     */
    private fun showUploading(message: FileMessage) {
        setVisible(progressDownloading, true)
        progressDownloading.progress = getDownloadProgress(message)
        imageFile.setImageDrawable(unknownIcon)
        setVisible(textDownload, true)
        textDownload.text = cancelLabel
        textFileSize.text = getDownloadSizeText(message)
    }

    /**
     * Hides the caption when message is null or empty. addLinks runs after the text is set because
     * it scans the view's current text, turning web addresses, emails, phone numbers and similar
     * patterns into clickable spans.
     */
    private fun bindText(view: TextView, messages2: FileMessage) {
        setVisible(view, !messages2.message.isNullOrEmpty())
        view.text = messages2.message
        LinkifyCompat.addLinks(view, Linkify.ALL)
    }

    private fun showAvailableForUpload(message: FileMessage) {
        setVisible(progressDownloading, false)
        textFileSize.text = getFileSizeText(message)
        imageFile.setImageDrawable(unknownIcon)
        setVisible(textDownload, true)
        textDownload.text = uploadLabel
    }

    private fun showAvailableForDownload(message: FileMessage) {
        setVisible(progressDownloading, false)
        imageFile.setImageDrawable(unknownIcon)
        setVisible(textDownload, true)
        textDownload.text = downloadLabel
        textFileSize.text = getFileSizeText(message)
    }

    /**
     * Available content hides the action label and shows only the full size.
     */
    private fun showAvailable(message: FileMessage) {
        setVisible(progressDownloading, false)
        imageFile.setImageDrawable(unknownIcon)
        setVisible(textDownload, false)
        textFileSize.text = getFileSizeText(message)
    }

    private fun showDownloading(message: FileMessage) {
        setVisible(progressDownloading, true)
        progressDownloading.progress = getDownloadProgress(message)
        imageFile.setImageDrawable(unknownIcon)
        setVisible(textDownload, true)
        textDownload.text = cancelLabel
        textFileSize.text = getDownloadSizeText(message)
    }

    /**
     * Absent content has no size to report, so the deleted icon and the unknown-size label are
     * shown instead.
     */
    private fun showAbsent() {
        setVisible(progressDownloading, false)
        imageFile.setImageDrawable(deletedIcon)
        setVisible(textDownload, false)
        textFileSize.text = unknownSizeLabel
    }
}
