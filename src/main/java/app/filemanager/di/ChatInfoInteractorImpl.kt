/*
 * Fills the shared ForwardContract with a chat's id and display name when the returned Completable
 * is subscribed.
 */
package app.filemanager.di

import app.base.BaseInteractor
import app.chat.ChatProfileRepository
import app.context.injection.ResourceProvider
import app.chat.adapter.MessengerGateway
import app.chat.model.ChatType2
import app.filemanager.di.adapter.ForwardContract
import com.taldanex.R
import io.reactivex.Completable

class ChatInfoInteractorImpl : BaseInteractor(), ChatInfoInteractor {

    /**
     * Each must be assigned before subscribing; an unset one makes the action throw, which ends
     * the Completable with an error.
     */
    lateinit var fileListEntity: ForwardContract
    lateinit var chatRepository: MessengerGateway
    lateinit var chatProfileRepository: ChatProfileRepository
    lateinit var resourceProvider: ResourceProvider

    override fun setChatInfo(chatId: Long) = Completable
        .fromAction {
            fileListEntity.chatId = chatId
            // Private chats get a fixed string resource as their name; every other chat type asks
            // the profile repository.
            val chatName = if (chatRepository.getChatSettings(chatId) == ChatType2.Private) {
                resourceProvider.getString(R.string.files_and_media_profile)
            } else {
                chatProfileRepository.getChatName(chatId)
            }
            fileListEntity.chatName = chatName
        }
}
