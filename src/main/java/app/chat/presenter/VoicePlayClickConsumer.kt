/*
 * Reacts to a play click on a voice message by branching on the message's author state. For the
 * transfer and missing-content states, it asks the presenter to update that state. For available
 * content, it passes the message, its position and the emitted item list to the presenter's
 * voiceManager.showStickers. Any other state, including null, is only logged at debug level.
 */
package app.chat.presenter

import app.chat.model.MessageContentState2
import app.messages.webpage.Message2
import io.reactivex.functions.Consumer
import timber.log.Timber
import java.util.LinkedList

class VoicePlayClickConsumer(private val message: Message2, private val presenter: ChatPresenter<*, *>, private val position: Int)
    : Consumer<LinkedList<Message2>> {

    override fun accept(items: LinkedList<Message2>) {
        when (message.author) {
            MessageContentState2.MessageContentUploading,
            MessageContentState2.MessageContentAvailableForDownload,
            MessageContentState2.MessageContentAvailableForUpload,
            MessageContentState2.MessageContentDownloading,
            MessageContentState2.MessageContentAbsent,
            MessageContentState2.MessageContentCanceled -> {

                message.author?.let {
                    presenter.updateContentState(it)
                }

            }
            MessageContentState2.MessageContentAvailable -> {

                presenter.voiceManager
                    .showStickers(message, presenter.actionListener, position, items)

            }

            else -> Timber.d("onVoiceMessagePlayClick_contentState: " + message.author)
        }
    }
}
