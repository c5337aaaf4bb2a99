/*
 * Completes a Single with a web page image's result and the message's index among selected chats.
 * On Ok it stores the image on the message and prepares it before looking up the index; any other
 * result is paired with -1.
 */
package app.chat.presenter

import app.messages.webpage.WebPageImage
import app.messages.webpage.WebPageMessage
import app.messages.webpage.WebPageResult
import io.reactivex.SingleEmitter

class ImageResultCallback(private val chatInteractor: ChatInteractor,
                          private val messageId: Long,
                          private val emitter: SingleEmitter<Pair<WebPageResult, Int>>) : (WebPageImage?) -> Unit {

    override fun invoke(image: WebPageImage?) {
        // The parameter type allows null, but !! throws NullPointerException on a null image
        // before anything is emitted.
        handleImage(image!!)
    }

    private fun handleImage(image: WebPageImage) {
        if (image.result == WebPageResult.Ok) {
            val webPage = (chatInteractor.messageRepository.getCachedChat(messageId) as WebPageMessage?)
                ?: (chatInteractor.messageRepository.getChatAt(messageId) as WebPageMessage)
            webPage.webImage = image.webImage
            chatInteractor.prepareMessage(webPage)
            chatInteractor.messageRepository.isChatSelected(webPage)
            // indexOf gives -1 when the message is absent, the same value that failures emit.
            emitter.onSuccess(image.result to chatInteractor.messageRepository.getSelectedChats().indexOf(webPage))
        } else {
            emitter.onSuccess(image.result to -1)
        }
    }
}
