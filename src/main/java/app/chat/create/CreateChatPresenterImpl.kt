/*
 * Runs chat creation on a contact list shared through createChatRepository. Contacts come from
 * contactListRepository and become items with names and small avatars from
 * contactProfileRepository. They are stored in createChatRepository and read back later as copies,
 * whose checked flags mark the selection. The selection limit comes from chatRepository's chat
 * order for the chosen type. The repositories are lateinit and must be set before any method runs
 * or is subscribed to. Most work sits inside fromCallable, so it runs only on subscription and on
 * the subscriber's scheduler.
 */
package app.chat.create

import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.list.ContactListRepository
import app.chat.group.GroupChatApi
import app.chat.message.SimpleContactListItem
import app.chat.model.CoreChatType
import app.chat.model.OpenSingleChatResult
import io.reactivex.Observable
import io.reactivex.Single

class CreateChatPresenterImpl: BaseInteractor(), CreateChatPresenter {
    lateinit var createChatRepository: GroupChatApi
    lateinit var chatRepository: MessengerGateway
    lateinit var contactListRepository: ContactListRepository
    lateinit var contactRepository: ContactRepository
    lateinit var contactProfileRepository: ContactProfileRepository

    /**
     * The limit is one less than the chat order; for example, an order of 10 allows 9 selected
     * contacts.
     */
    private fun getMaxChatSize(chatType: CoreChatType): Int {
        return chatRepository.getChatOrder(chatType) - 1;
    }

    private fun getSelectedContactIds(): LongArray {
        return createChatRepository
            .getGroupMembersCopy()
            .filter { it.checked }
            .map { it.id }
            .toLongArray()
    }

    private fun getSelectedContactsSize(): Int {
        return createChatRepository.getGroupMembersCopy().filter { it.checked }.size
    }

    /**
     * Emits the result that requestOpenSingleChat delivers to its callback.
     */
    override fun executeOpenSingleChat(contactId: Long): Single<OpenSingleChatResult> {
        return Single.create { emitter ->
            chatRepository.requestOpenSingleChat(contactId) {
                emitter.onSuccess(it)
            }
        }
    }

    override fun getContactList(): Observable<List<SimpleContactListItem>> {
        return Observable.fromCallable {
            // A stored list with items is reused, so the selection survives a reload; only an
            // empty store starts a fresh load, which is then stored.
            if (createChatRepository.getGroupMembersCopy().size > 0) {
                createChatRepository.getGroupMembersCopy().toMutableList()
            } else {
                val contacts = contactListRepository.getContactList().map {
                    SimpleContactListItem(
                        id = it,
                        displayName = contactProfileRepository.getContactInfo(it).name,
                        thumbnail = contactProfileRepository.getContactSmallAvatar(it).photo
                    )
                }.toMutableList()
                createChatRepository.setContacts(contacts)
                contacts
            }
        }
    }

    override fun setChatType(chatType: CoreChatType) {
        createChatRepository.chatType = chatType
    }

    override fun getChatType(): CoreChatType {
        return createChatRepository.chatType
    }

    override fun checkSelectContact(contactId: Long, chatType: CoreChatType): Single<SelectContactResult> {
        return Single.fromCallable {
            var selectedPosition = getMaxChatSize(chatType)
            val selectedContactsSize = getSelectedContactsSize()
            val selectedContactIds = getSelectedContactIds()

            // An already selected contact can always be toggled off; a new one can be added only
            // while the count is below the limit. Example: with a limit of 9 and 9 selected, the
            // result is ErrorSizeResult(10), which is the chat order itself.
            if (selectedContactIds.contains(contactId) || selectedContactsSize < selectedPosition) {
                createChatRepository.toggleSelection(contactId)
                // The size is read again after the toggle, so it counts the new selection.
                SuccessResult(getSelectedContactsSize(), selectedPosition)
            } else {
                ErrorSizeResult(++selectedPosition)
            }
        }
    }

    override fun clearCheckedContacts(): Single<List<SimpleContactListItem>> {
        return Single.fromCallable {
            createChatRepository.clearSelection()
            createChatRepository.getGroupMembersCopy()
        }
    }

    override fun signalCheckedContactsSize(chatType: CoreChatType): Observable<Pair<Int, Int>> {
        return Observable.fromCallable {
            getSelectedContactsSize() to getMaxChatSize(chatType)
        }
    }

    /**
     * Each loaded batch goes to setContacts before it is emitted, so later selection calls see
     * those items.
     */
    override fun getMoreContactList(count: Int): Single<List<SimpleContactListItem>> {
        return Single.fromCallable {
            contactListRepository
                .getMoreContactList(count)
                .map {
                    SimpleContactListItem(
                        id = it,
                        displayName = contactProfileRepository.getContactInfo(it).name,
                        thumbnail = contactProfileRepository.getContactSmallAvatar(it).photo
                    )
                }
                .toMutableList()
                .also { createChatRepository.setContacts(it) }
        }
    }

    override fun getCheckedContactIds(): Single<LongArray> {
        return Single.fromCallable {
            getSelectedContactIds()
        }
    }

    /**
     * Returns a new list on each call, so adding or removing entries in it leaves the stored
     * members as they are.
     */
    override fun getContacts(): List<SimpleContactListItem> {
        return createChatRepository.getGroupMembersCopy().toMutableList()
    }
}
