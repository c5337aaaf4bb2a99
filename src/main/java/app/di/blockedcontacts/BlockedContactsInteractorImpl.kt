/*
 * Backs the blocked-contacts screen with repository calls wrapped in Rx types, so no work runs
 * until a stream is subscribed. Loading first runs the repository's blocked-list request, then
 * switches to observing the stored blocked ids. Building looks up a name and a small avatar for
 * each id.
 */
package app.di.blockedcontacts

import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class BlockedContactsInteractorImpl: BaseInteractor(), BlockedContactsInteractor {

    @Inject
    lateinit var lazyContactProfileRepository: Lazy<ContactProfileRepository>
    /**
     * Resolved on first use, which happens inside the build callable on whatever thread subscribes
     * to it.
     */
    private val contactProfileRepository: ContactProfileRepository by lazy { lazyContactProfileRepository.get() }

    @Inject
    lateinit var contactRepository: ContactRepository

    /**
     * If the request throws, observation never starts and the subscriber receives the error
     * instead.
     */
    override fun getBlockedContactsList(): Observable<List<Long>> =
        requestBlockedContactsList().andThen(contactRepository.observeBlockedContactIds())

    override fun buildBlockedContact(blockedIds: List<Long>): Single<ArrayList<BlockedContact>> =
        Single.fromCallable {
            val contacts = ArrayList<BlockedContact>()
            // Output keeps input order. A repeated id gives a repeated entry, and an empty id list
            // gives an empty result.
            blockedIds.forEach {
                contacts.add(
                    BlockedContact(
                        id = it,
                        name = contactProfileRepository.getContactInfo(it).displayName,
                        image = contactProfileRepository.getContactSmallAvatar(it).photo
                    )
                )
            }
            return@fromCallable contacts
        }

    override fun updateContactBlocked(contactId: Long, isBlocked: Boolean): Completable =
        Completable.fromAction { contactRepository.setContactBlocked(contactId, isBlocked) }

    private fun requestBlockedContactsList(): Completable =
        Completable.fromAction { contactRepository.requestBlockedContactsList2() }
}
