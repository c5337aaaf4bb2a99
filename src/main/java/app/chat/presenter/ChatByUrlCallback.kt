/*
 * Turns a ChatByUrl reply into events on an Int emitter for one web page message. On OK with a
 * nonzero count, it finds the message and collects up to three small contact avatars. It stores
 * the count and avatars as the message's comments, emits the message's index among selected chats
 * if it is selected, then completes.
 */
package app.chat.presenter

import android.graphics.Bitmap
import app.chat.model.ChatByUrl
import app.chat.model.ChatUrlResult
import app.comments.CommentsData
import app.comments.InitState
import app.messages.webpage.WebPageMessage
import io.reactivex.ObservableEmitter
import timber.log.Timber

class ChatByUrlCallback(private val emitter: ObservableEmitter<Int>, private val chatInteractor: ChatInteractor, private val message: WebPageMessage) : (ChatByUrl) -> Unit {

    override fun invoke(chatByUrl: ChatByUrl) {
        onChatByUrl(chatByUrl)
    }

    private fun onChatByUrl(chatByUrl: ChatByUrl) {
        when (chatByUrl.result) {
            ChatUrlResult.OK -> {
                // A zero count completes with no item and leaves the message's comments unchanged.
                if (chatByUrl.count == 0) {
                    emitter.onComplete()
                    return
                }
                // The cache is tried first; the fallback is cast without a null check, so
                // getChatAt must return a WebPageMessage.
                val webPage = (chatInteractor.messageRepository.getCachedChat(message.messageId) as WebPageMessage?)
                    ?: (chatInteractor.messageRepository.getChatAt(message.messageId) as WebPageMessage)
                val avatars = arrayListOf<Bitmap>()
                // Avatars follow contactIds order and stop at three: five ids give avatars for ids
                // 0 to 2, while two ids give two avatars.
                if (chatByUrl.contactIds.size > 0) {
                    val profile =
                        chatInteractor.contactProfileRepository.getContactSmallAvatar(chatByUrl.contactIds.first())
                    avatars.add(profile.photo)
                }
                if (chatByUrl.contactIds.size > 1) {
                    val profile =
                        chatInteractor.contactProfileRepository.getContactSmallAvatar(chatByUrl.contactIds[1])
                    avatars.add(profile.photo)
                }
                if (chatByUrl.contactIds.size > 2) {
                    val profile =
                        chatInteractor.contactProfileRepository.getContactSmallAvatar(chatByUrl.contactIds[2])
                    avatars.add(profile.photo)
                }
                webPage.comments = CommentsData(chatByUrl.count, avatars, InitState.INIT)
                if (chatInteractor.messageRepository.isChatSelected(webPage)) {
                    emitter.onNext(chatInteractor.messageRepository.getSelectedChats().indexOf(webPage))
                }
                emitter.onComplete()
            }
            // These results are only logged; the emitter gets no item, completion or error from
            // this callback.
            ChatUrlResult.INVALID_URL,
            ChatUrlResult.NOT_EXIST,
            ChatUrlResult.NETWORK_ERROR,
            ChatUrlResult.UNKNOWN_ERROR -> Timber.d("requestChatByUrlCommentsCount: ${chatByUrl.result}")
            else -> {
            }
        }
    }
}
