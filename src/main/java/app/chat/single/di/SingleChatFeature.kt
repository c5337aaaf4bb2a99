/*
 * Serves one-to-one chat data on top of ChatInteractor. Most contact operations first resolve the
 * peer with peer(), which takes the first chat member, then read or change that contact through
 * gateway.contactsManager. The direct calls are wrapped in Single.fromCallable or
 * Completable.fromAction, so they run only on subscription and on the subscriber's scheduler. The
 * toggle field must be injected before isEnabled runs, or the lateinit access throws.
 */
package app.chat.single.di

import app.chat.presenter.ChatInteractor
import app.chat.stub.Availability
import app.core.contact.ContactEditedType
import app.core.event.BlockedUser
import app.core.event.CallAvailable
import app.core.event.CoreEvent
import app.core.event.MessageSendAvailable
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SingleChatFeature : ChatInteractor(), SingleChatFeatureSource {

    @Inject
    lateinit var singleChatFeatureToggle: Availability

    override fun isEnabled(): Boolean {
        return singleChatFeatureToggle.isAvailable()
    }

    override fun onContactBlocked(): Observable<Boolean> {
        // Only FlagBlocked edits pass, and observeOn(Schedulers.single()) moves the filter and the
        // repository lookups below onto RxJava's shared single thread. Example: a FlagBlocked edit
        // for a chat member emits that contact's blocked flag.
        return contactProfileRepository.signalContactEdited()
            .observeOn(Schedulers.single())
            .filter { contactEdited -> contactEdited.type == ContactEditedType.FlagBlocked }
            .map { contactEdited ->
                // Contacts that are not members of this chat are reported as not blocked
                if (contactEdited.id in chatRepository.getChatMemberIds(getIdChat())) {
                    val contact = contactProfileRepository.getContactInfo(contactEdited.id)
                    contact.blocked
                } else {
                    false
                }
            }
    }

    /** The other person of this single chat */
    private fun peer(): Long = chats.getChatMembersListSync(getChatId()).value.firstOrNull() ?: 0L

    /**
     * If the member list is empty, peer() yields 0L and the block check asks about id 0.
     */
    private fun peerBlocked(): Boolean = gateway.contactsManager.isContactBlockedSync(peer()).value

    override fun addContactFromChat(): Single<Boolean> =
        Single.fromCallable { gateway.contactsManager.addFoundContactSync(peer()) }

    /**
     * Reads the chat name first, then picks BlockedUser when the peer is blocked and CallAvailable
     * otherwise; both events carry the name.
     */
    override fun executeCallAvailable(): Single<CoreEvent> = Single.fromCallable {
        val chatName = chatProfileRepository.getChatName(getChatId())
        if (peerBlocked()) BlockedUser(chatName) else CallAvailable(chatName)
    }

    override fun isUnknownContact(): Single<Boolean> =
        Single.fromCallable { !gateway.contactsManager.inContactsListSync(peer()).value }

    override fun isContactBlocked(): Single<Boolean> = Single.fromCallable { peerBlocked() }

    /**
     * peer() is read again for each event, so only additions of the current peer get through.
     */
    override fun addContactConnect(): Observable<Long> =
        gateway.contactsManager.rx_contactAdded().map { it.contactId }.filter { it == peer() }

    override fun deleteContactConnect(): Observable<Long> =
        gateway.contactsManager.rx_contactRemoved().map { it.contactId }.filter { it == peer() }

    override fun deleteChat(): Completable = Completable.fromAction { chats.requestDeleteChat(getChatId()) }

    override fun isSubscribeActive(): Boolean = isActive

    override fun startCall(): Completable = Completable.fromAction { callsRepository.startOutgoingCall(getChatId()) }

    override fun executeMessageSendAvailable(): Single<CoreEvent> = Single.fromCallable {
        val chatName = chatProfileRepository.getChatName(getChatId())
        if (peerBlocked()) BlockedUser(chatName) else MessageSendAvailable(chatName)
    }

    override fun setContactBlocked(blocked: Boolean): Completable =
        Completable.fromAction { gateway.contactsManager.updateContactBlockedSync(peer(), blocked) }

    override fun getChatName(): Single<String> = Single.fromCallable { chatProfileRepository.getChatName(getChatId()) }

    override fun getContactId(): Single<Long> = Single.fromCallable { peer() }
}
