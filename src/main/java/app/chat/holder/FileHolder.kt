/*
 * Shows an incoming file message in a chat list row built from the file-in layout. Child views,
 * the two file icons and the labels are loaded once per holder. bind fills the shared header parts
 * through inherited helpers. bindContentState then picks one show function by the message's
 * content state. Because rows are recycled, every show function sets the progress bar visibility,
 * the icon, the label visibility and the size text, so nothing from the previous message lingers.
 */
package app.chat.holder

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
import app.util.ViewUtils
import com.taldanex.R
import timber.log.Timber

class FileHolder(parent: ViewGroup, onMessageClickListener: ChatListener) : MediaMessageHolder<Message2>(parent, R.layout.message_file_in, onMessageClickListener) {

    val cardView = itemView.findViewById<View>(R.id.cardMessageThumbnail)
    val avatar = itemView.findViewById<ImageView>(R.id.imageAva)
    val senderText = itemView.findViewById<TextView>(R.id.textSender)
    val forwardText = itemView.findViewById<TextView>(R.id.textForward)
    val replyFrame = itemView.findViewById<View>(R.id.frameReply)
    val fileImage = itemView.findViewById<ImageView>(R.id.imageFile)
    val downloadProgress = itemView.findViewById<ProgressBar>(R.id.progressDownloading)
    val fileNameText = itemView.findViewById<TextView>(R.id.textFileName)
    val fileSizeText = itemView.findViewById<TextView>(R.id.textFileSize)
    val downloadText = itemView.findViewById<TextView>(R.id.textDownload)
    val messageText = itemView.findViewById<TextView>(R.id.textMessage)
    val timeText = itemView.findViewById<TextView>(R.id.textTime)

    /**
     * Drawables and strings are resolved once here and shared by all binds of this holder.
     */
    val deletedIcon = itemView.context.getDrawable(R.drawable.ic_file_deleted_48)
    val unknownIcon = itemView.context.getDrawable(R.drawable.ic_file_unknown_48)
    val downloadLabel = itemView.context.getString(R.string.download)
    val cancelLabel = itemView.context.getString(R.string.cancel)
    val unknownSizeLabel = itemView.context.getString(R.string.unknown_size)

    override fun bind(message: Message2, payloads: List<Any>) {
        message as FileMessage

        bindAvatar(cardView, avatar, message)
        bindTitle(senderText, message)
        setTimeText(timeText, message.chatId)
        setViewVisible(forwardText, message.isHidden)
        bindMessage(replyFrame, message)
        bindContentState(message)
        // Icon and label report the same callback whatever state is shown; the holder itself does
        // not tell download from cancel.
        ViewUtils.setOnClickListener(fileImage) { messageClickListener.onMediaClick(message as FileMessage) }
        ViewUtils.setOnClickListener(downloadText) { messageClickListener.onMediaClick(message as FileMessage) }
        fileNameText.text = message.fileName
        // A null or empty caption hides the text view.
        ViewUtils.setVisible(messageText, !(message.message.isNullOrEmpty()))
        messageText.text = message.message
        // Runs after the text is set, because it scans the current text and turns links such as
        // web addresses, emails and phone numbers into clickable spans.
        LinkifyCompat.addLinks(messageText, Linkify.ALL)
        ViewUtils.setOnClickListener(itemView) { messageClickListener.onMessageDelete(message) }
        ViewUtils.setOnLongClickListener(itemView) { messageClickListener.onMessageAction(message) }
        avatar.setOnClickListener { messageClickListener.onAvatarClick(message.timer) }
    }

    fun bindContentState(message: FileMessage) {
        // Upload and download progress render the same way, and AvailableForUpload and Available
        // both show the plain size. Canceled reuses the download prompt. Any other value is only
        // logged through Timber and leaves the views as the previous bind set them.
        when (message.author) {
            MessageContentState2.MessageContentUploading -> showUploadProgress(message)
            MessageContentState2.MessageContentAvailableForDownload -> showDownloadPrompt(message)
            MessageContentState2.MessageContentAvailableForUpload -> showAvailable(message)
            MessageContentState2.MessageContentDownloading -> showDownloadProgress(message)
            MessageContentState2.MessageContentAvailable -> showAvailable(message)
            MessageContentState2.MessageContentAbsent -> showDeleted()
            MessageContentState2.MessageContentCanceled -> showDownloadPrompt(message)
            else -> Timber.e(IllegalArgumentException("Wrong MessageContentState!"))
        }
    }

    fun showDeleted() {
        ViewUtils.setVisible(downloadProgress, false)
        fileImage.setImageDrawable(deletedIcon)
        ViewUtils.setVisible(downloadText, false)
        fileSizeText.text = unknownSizeLabel
    }

    /**
     * Shows the cancel label and a partial size while the transfer runs.
     */
    fun showUploadProgress(message: FileMessage) {
        ViewUtils.setVisible(downloadProgress, true)
        downloadProgress.progress = progressPercent(message)
        fileImage.setImageDrawable(unknownIcon)
        ViewUtils.setVisible(downloadText, true)
        downloadText.text = cancelLabel
        fileSizeText.text = formatDownloadSize(message)
    }

    fun showDownloadProgress(message: FileMessage) {
        ViewUtils.setVisible(downloadProgress, true)
        downloadProgress.progress = progressPercent(message)
        fileImage.setImageDrawable(unknownIcon)
        ViewUtils.setVisible(downloadText, true)
        downloadText.text = cancelLabel
        fileSizeText.text = formatDownloadSize(message)
    }

    /**
     * Hides the label with GONE directly, so it takes no layout space.
     */
    fun showAvailable(message: FileMessage) {
        ViewUtils.setVisible(downloadProgress, false)
        fileImage.setImageDrawable(unknownIcon)
        downloadText.visibility = View.GONE
        fileSizeText.text = formatFileSize(message)
    }

    fun showDownloadPrompt(message: FileMessage) {
        ViewUtils.setVisible(downloadProgress, false)
        fileImage.setImageDrawable(unknownIcon)
        ViewUtils.setVisible(downloadText, true)
        downloadText.text = downloadLabel
        fileSizeText.text = formatFileSize(message)
    }

    /**
     * sendTime is read as a percent here, the same scale that formatDownloadSize divides by 100.
     */
    fun progressPercent(message: FileMessage) = message.sendTime.toInt()

    /**
     * Fills the download_size string with the transferred and total sizes: a fileSize of 2000 with
     * sendTime 25 gives 2000 * 25 / 100 = 500 as the first value, then 2000.
     */
    fun formatDownloadSize(message: FileMessage) = String.format(itemView.context.getString(R.string.download_size), DeviceUtils.showSize(message.fileSize * message.sendTime / 100), DeviceUtils.showSize(message.fileSize))

    /**
     * Shows only the total size, used when no transfer is in progress.
     */
    fun formatFileSize(message: FileMessage) = DeviceUtils.showSize(message.fileSize)
}
