/*
 * Supplies the share-contact screen's data: the contact list, single contact items, the chat's
 * name and the selected contact id. Each operation is deferred inside a Completable or Single, so
 * the repositories are touched only when a subscriber runs it, on that subscriber's scheduler.
 * chatId is set by setChatId and read by getChatContactName.
 */
package app.di.sharecontact

import app.base.BaseInteractor
import app.chat.ChatProfileRepository
import app.chat.ContactProfileRepository
import app.chat.list.ContactListRepository
import app.chat.message.SimpleContactListItem
import app.chat.search.ChatSearchGateway
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject

class ShareContactInteractor : BaseInteractor(), ShareContactInteractorContract {

    @Inject
    lateinit var shareRepository: ChatSearchGateway
    @Inject
    lateinit var contactListRepository: ContactListRepository
    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository
    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository

    /**
     * Stays 0 until a setChatId Completable has been subscribed; getChatContactName reads it at
     * subscription time, not when the Single is created.
     */
    private var chatId: Long = 0

    override fun setChatId(chatId: Long): Completable {
        return Completable.fromRunnable {
            this.chatId = chatId
        }
    }

    override fun getContacts(): Single<MutableList<SimpleContactListItem>> {
        return Single.fromCallable {
            // Each id from the contact list is widened to Long, and each one costs two repository
            // reads in buildContactListItem.
            contactListRepository.getContactList().map { buildContactListItem(it.toLong()) }.toMutableList()
        }
    }

    override fun getContact(contactId: Long): Single<SimpleContactListItem> {
        return Single.fromCallable {
            buildContactListItem(contactId)
        }
    }

    override fun getChatContactName(): Single<String> {
        return Single.fromCallable {
            chatProfileRepository.getChatName(chatId)
        }
    }

    /**
     * The Completable completes once select returns; whatever select returns is discarded.
     */
    override fun setShareContactId(contactId: Long): Completable {
        return Completable.fromCallable {
            shareRepository.getState().select(contactId)
        }
    }

    override fun getShareContactId(): Single<Long> {
        return Single.fromCallable {
            shareRepository.getState().contactId
        }
    }

    private fun buildContactListItem(contactId: Long): SimpleContactListItem {
        val contact = contactProfileRepository.getContactInfo(contactId)
        val picture = contactProfileRepository.getContactSmallAvatar(contactId).photo
        return SimpleContactListItem(contactId, contact.displayName, contact.company, picture)
    }
}
