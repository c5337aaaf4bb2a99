/*
 * Supplies the member picker with data from the messenger, contact-list and profile repositories.
 * setChatId and both list methods do their repository work only on subscription, on the
 * presenter's scheduler, while getMaxGroupSize runs at once on the caller's thread. Contact ids
 * become list items through two profile lookups per id. The add request turns the gateway's
 * callback result into success or an error.
 */
package app.members.di

import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.list.ContactListRepository
import app.chat.message.SimpleContactListItem
import app.chat.model.UpdateChatMembersError
import app.chat.model.UpdateChatMembersResult
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.Callable
import javax.inject.Inject
import dagger.Lazy

internal class SelectMembersInteractorImpl : BaseInteractor(),
    SelectMembersInteractor {

    /**
     * Resolved from the injected Lazy on first use, so the profile repository is only built when a
     * list is first mapped; using it before injection throws.
     */
    private val contactProfileRepository by lazy {
        lazyContactProfileRepository.get()
    }

    @Inject
    lateinit var chatRepository: MessengerGateway

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var contactListRepository: ContactListRepository

    @Inject
    lateinit var lazyContactProfileRepository: Lazy<ContactProfileRepository>

    override fun setChatId(chatId: Long): Completable = Completable
        .fromCallable(Callable { chatRepository.openChat(chatId) })

    /**
     * The active chat id is read when this method is called, not on subscription; the gateway's
     * getUnreadMessages result is passed through as the group size.
     */
    override fun getGroupSize(): Single<Int> = chatRepository
        .getUnreadMessages(chatRepository.getActiveChatId())

    /**
     * The Single emits only when the gateway's callback fires. OK succeeds, and every other listed
     * result, PENDING included, fails with an UpdateChatMembersError that carries it.
     */
    override fun requestAddMembersToChat(selectedIds: MutableList<Long>): Single<UpdateChatMembersResult> = Single
        .create<UpdateChatMembersResult> { emitter ->
            chatRepository.updateChatMembers(selectedIds) { result ->
                when (result) {
                    UpdateChatMembersResult.OK -> emitter.onSuccess(result)
                    UpdateChatMembersResult.INVALID_CHAT_ID,
                    UpdateChatMembersResult.INVALID_CONTACT_ID,
                    UpdateChatMembersResult.INSUFFICIENT_PRIVILEGES,
                    UpdateChatMembersResult.UNKNOWN_ERROR,
                    UpdateChatMembersResult.NETWORK_ERROR,
                    UpdateChatMembersResult.PENDING,
                    UpdateChatMembersResult.NOT_FOR_SINGLE_CHAT -> emitter.onError(UpdateChatMembersError(result))
                }
            }
        }

    /**
     * Items keep the repository's id order; checked is not passed here, and the presenter marks it
     * after loading.
     */
    override fun getNewMembersList(): Single<MutableList<SimpleContactListItem>> = Single.fromCallable(Callable {
        val contacts = contactListRepository.getNewMemberList(chatRepository.getActiveChatId())
        contacts.map {
            val id = it
            val displayName = contactProfileRepository.getContactInfo(id).name
            val thumbnail = contactProfileRepository.getContactSmallAvatar(id).photo
            SimpleContactListItem(id = id, displayName = displayName, thumbnail = thumbnail)
        }.toMutableList()
    })

    /**
     * Same mapping as getNewMembersList, but the ids come from getMoreContactList with count
     * instead of the active chat.
     */
    override fun getMoreNewMemberList(count: Int): Single<MutableList<SimpleContactListItem>> = Single.fromCallable(Callable {
        val contacts = contactListRepository.getMoreContactList(count)
        contacts.map {
            val id = it
            val displayName = contactProfileRepository.getContactInfo(id).name
            val thumbnail = contactProfileRepository.getContactSmallAvatar(id).photo
            SimpleContactListItem(id = id, displayName = displayName, thumbnail = thumbnail)
        }.toMutableList()
    })

    override fun getMaxGroupSize() = chatRepository.getChatOrder(chatRepository.getCurrentUserProfile().chatType)

}
