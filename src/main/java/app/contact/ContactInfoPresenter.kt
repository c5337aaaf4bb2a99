/*
 * Implements ContactInfoInteractor by wrapping calls to injected repositories in RxJava sources,
 * and most of those sources do their work only when subscribed. Contact queries read the current
 * contact id kept by contactRepository, which setId stores there, so setId has to complete before
 * getName, getCredential, makeCall and the like are subscribed. Chat mute queries and setChatMuted
 * use the active chat id of chatRepository. Billing calls go straight to billingRepository, and
 * the event streams reduce added or removed contacts to bare ids.
 */
package app.contact

import android.graphics.Bitmap
import app.base.BaseInteractor
import app.call.group.CallView
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.billing.repository.BillingRepositoryApi
import app.signal.call.SignalCallService
import app.data.contacts.LocalContactRepository
import app.alsato.AlsatoGateway
import app.chat.ContactProfileRepository
import app.chat.search.ChatSearchGateway
import app.context.injection.ResourceProvider
import app.audio.share.ChatShareState
import app.chat.model.AccountSubscription
import app.chat.model.ContactAdded
import app.chat.model.ContactRemoved
import app.chat.model.OpenSingleChatResult
import app.chat.model.OpenSingleChatType
import app.di.factory.call.state.Gate
import app.core.contact.ContactEdited
import app.core.contact.ContactUpdate
import app.core.contact.CredentialType2
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.Function
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject
import timber.log.Timber

class ContactInfoPresenter : BaseInteractor(), ContactInfoInteractor {

    /**
     * Every dependency is injected after construction, and touching one before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var chatRepository: MessengerGateway

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var shareRepository: ChatSearchGateway

    @Inject
    lateinit var contactSettingsRepository: Gate

    @Inject
    lateinit var callRepository: SignalCallService

    @Inject
    lateinit var callEventRepository: AlsatoGateway

    @Inject
    lateinit var localContactRepository: LocalContactRepository

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var appSettings: CallView

    @Inject
    lateinit var billingRepository: BillingRepositoryApi


    override fun setId(contactId: Long): Completable {
        // Completes once the id is stored, and the contact queries that follow depend on it.
        return Completable.fromCallable { contactRepository.setCurrentContactId(contactId) }
    }

    override fun getCompany(): Single<String> {
        return Single.fromCallable { contactRepository.getCurrentContactCompany() }
    }

    /**
     * Emits only for updates whose chat id equals the active chat id at the time of that update,
     * and maps each one to that chat's isChatBlocked result. Updates for other chats are dropped.
     */
    override fun signalChatMuteChanged(): Observable<Boolean> {
        return chatRepository.observeUpdatedChatIds()
            .filter { it == chatRepository.getActiveChatId() }
            .map { chatRepository.isChatBlocked(it) }
    }

    override fun observeContactAdded(): Observable<Long> {
        return contactRepository.observeContactAdded()
            .map(ContactAddedIdMapper)
    }

    override fun setChatMuted(isMute: Boolean): Completable {
        return Completable.fromCallable { chatRepository.setChatMuted(chatRepository.getActiveChatId(), isMute) }
    }

    override fun hasAnotherCall(): Single<Boolean> {
        return Single.fromCallable { coreStateRepository.isCallInProgress }
    }

    override fun observeContactProfileChanges(): Observable<ContactUpdate> {
        return contactProfileRepository.signalContactUpdate()
    }

    override fun observeCredentialChanges(): Observable<ContactEdited> {
        return contactProfileRepository.signalContactEdited()
    }

    /**
     * True only when both ids match, for example 42 and 42.
     */
    override fun isMyContact(): Single<Boolean> {
        return Single.fromCallable { contactRepository.getMyContactId() == contactRepository.getCurrentContactId() }
    }

    override fun observeContactRemoved(): Observable<Long> {
        return contactRepository.observeContactRemoved()
            .map(ContactRemovedIdMapper)
    }

    override fun isBlocked(): Single<Boolean> {
        return Single.fromCallable { contactRepository.isContactBlocked() }
    }

    override fun changeBlock(isBlock: Boolean): Completable {
        return Completable.fromCallable { contactRepository.setCurrentContactBlocked(isBlock) }
    }

    override fun makeCall(): Completable {
        // The call starts inside the callback only when the request reports Ok, and it uses the
        // returned chat id. NetworkError, InvalidContactId and LocalDBError are logged, other
        // types are ignored, and none of them fails this Completable.
        return Completable.fromCallable {
            chatRepository.requestOpenSingleChat(contactRepository.getCurrentContactId()) { result: OpenSingleChatResult ->
                when (result.type) {
                    OpenSingleChatType.Ok -> callRepository.startOutgoingCall(result.chatId)
                    OpenSingleChatType.NetworkError,
                    OpenSingleChatType.InvalidContactId,
                    OpenSingleChatType.LocalDBError -> Timber.e(IllegalArgumentException("executeStartCall " + result.type))
                    else -> {
                    }
                }
            }
        }
    }

    override fun getCredentialWithoutPermissionContacts(): Single<String> {
        return Single.fromCallable {
            val contactProfile = contactProfileRepository.getContactCredential(contactRepository.getCurrentContactId())
            // A phone credential is always hidden here and returned as an empty string, while any
            // other type returns its value.
            if (contactProfile.type === CredentialType2.Phone) {
                ""
            } else contactProfile.value
        }
    }

    override fun setChatId(chatId: Long): Completable {
        return Completable.fromCallable { chatRepository.openChat(chatId) }
    }

    override fun isChatMuted(): Single<Boolean> {
        return Single.fromCallable { chatRepository.isChatBlocked(chatRepository.getActiveChatId()) }
    }

    /**
     * Emits whatever result the request callback delivers. If the callback is never invoked, the
     * Single neither succeeds nor fails.
     */
    override fun getChatId(): Single<OpenSingleChatResult> {
        return Single.create { emitter: SingleEmitter<OpenSingleChatResult> ->
            chatRepository.requestOpenSingleChat(contactRepository.getCurrentContactId()) { result: OpenSingleChatResult -> emitter.onSuccess(result) }
        }
    }

    override fun removeContact(): Completable {
        return Completable.fromCallable { contactRepository.removeContact() }
    }

    override fun getCredential(): Single<String> {
        return Single.fromCallable {
            val contactProfile = contactProfileRepository.getContactCredential(contactRepository.getCurrentContactId())
            val credential = contactProfile.value
            // A phone number is returned only when the local contact book knows it for the current
            // locale, and an unknown number yields an empty string. Non-phone credentials pass
            // through unchanged.
            if (contactProfile.type === CredentialType2.Phone &&
                    !localContactRepository.isPhoneContact(contactProfile.value, resourceProvider.locale)) {
                return@fromCallable ""
            }
            credential
        }
    }

    override fun setBillingEnabled(enabled: Boolean) {
        return billingRepository.setConnected(enabled)
    }

    override fun isBillingEnabled(): Boolean {
        return billingRepository.isConnected()
    }

    /**
     * Hands out the repository's shared flow itself, so every collector sees the same subscription
     * updates.
     */
    override fun observeBillingUpdates(): SharedFlow<AccountSubscription> {
        return billingRepository.subscriptionFlow
    }

    override fun shareContact(shareContact: ChatShareState) {
        return shareRepository.setState(shareContact)
    }

    override fun getId(): Single<Long> {
        return Single.fromCallable { contactRepository.getCurrentContactId() }
    }

    override fun getName(): Single<String> {
        return Single.fromCallable { contactRepository.getCurrentContactDisplayName() }
    }

    override suspend fun getBillingStatus(): AccountSubscription {
        return billingRepository.accountSubscription2
    }

    override fun addContact(): Single<Boolean> {
        return Single.fromCallable { contactRepository.isCurrentContactFound() }
    }

    override fun isInContacts(): Single<Boolean> {
        // A blocked contact also counts as in contacts, so this is true when either check holds.
        return Single.fromCallable { contactRepository.isContactBlocked() || contactRepository.isContactInContacts() }
    }

    /**
     * Unlike the other getters, this reads the current contact id when getAvatar is called, not
     * when the returned Single is subscribed.
     */
    override fun getAvatar(): Single<Bitmap> =
        contactProfileRepository.getContactBigPhoto(contactRepository.getCurrentContactId())

    /**
     * Named RxJava mappers that reduce an added or removed contact event to its id for the observe
     * methods.
     */
    private object ContactAddedIdMapper : Function<ContactAdded, Long> {
        override fun apply(it: ContactAdded): Long = it.id
    }

    private object ContactRemovedIdMapper : Function<ContactRemoved, Long> {
        override fun apply(it: ContactRemoved): Long = it.id
    }
}
