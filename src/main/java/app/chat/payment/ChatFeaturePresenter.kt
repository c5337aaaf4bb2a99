/*
 * Implements ChatFeatureView by turning callback-based, blocking and property-based repository
 * calls into RxJava Singles and Observables, a Flow, and one suspend function. The four
 * chat-opening methods share one pattern: they wrap the callback of requestOpenSingleChat in
 * Single.create and differ only in which contact id they pass. The blocking lookups use
 * Single.fromCallable, so they run on the subscribing thread when subscribed to, not when the
 * method is called. All collaborators are lateinit fields that must be assigned before any method
 * runs.
 */
package app.chat.payment

import android.graphics.Bitmap
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.chat.ContactProfileRepository
import app.chat.model.AccountSubscription2
import app.chat.model.SupportIdResult
import app.chat.model.CoreOperationResult
import app.chat.model.OpenSingleChatResult
import app.chat.model.CoreOperationDelegate
import app.container.state.ContainerApi
import app.core.contact.CoreContact
import app.billing.repository.BillingRepositoryApi
import app.di.factory.call.state.Gate
import app.alsato.AlsatoGateway
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

class ChatFeaturePresenter : BaseInteractor(), ChatFeatureView {
    /**
     * Single.create defers the request until subscription and emits whatever result the callback
     * delivers. If the callback never fires, the Single never completes.
     */
    override fun getPaymentBot(): Single<OpenSingleChatResult> {
        return Single.create { emitter ->
            chatRepository.requestOpenSingleChat(paymentsRepository.getAlsatoContactId()) { result ->
                emitter.onSuccess(result)
            }
        }
    }
    override fun getContactAvatar(contactId: Long): Single<Bitmap> {
        return contactProfileRepository.getContactBigPhoto(contactId)
    }
    /**
     * The toggle is read again on each subscription, so a later subscriber sees the current value.
     */
    override fun isPaymentAvailable(): Single<Boolean> {
        return Single.fromCallable {
            paymentsFeatureToggle.isOpen
        }
    }
    /**
     * Uses the same pattern as getPaymentBot, but the contact id comes from chatRepository.
     */
    override fun requestOpenPrivateChat(): Single<OpenSingleChatResult> {
        return Single.create { emitter ->
            chatRepository.requestOpenSingleChat(chatRepository.getMyContactId()) { result ->
                emitter.onSuccess(result)
            }
        }
    }
    /**
     * Both the id lookup and the profile lookup run inside the callable, on the subscribing
     * thread.
     */
    override fun getMyContact(): Single<CoreContact> {
        return Single.fromCallable {
            contactProfileRepository.getContactInfo(contactRepository.getMyContactId())
        }
    }
    /**
     * Uses the same pattern as requestOpenPrivateChat, but the contact id comes from
     * contactRepository.
     */
    override fun getChatId(): Single<OpenSingleChatResult> {
        return Single.create { emitter ->
            chatRepository.requestOpenSingleChat(contactRepository.getMyContactId()) { result ->
                emitter.onSuccess(result)
            }
        }
    }
    override fun setBillingEnabled(enabled: Boolean) {
        billingRepository.setConnected(enabled)
    }
    override fun getBillingUpdates(): Flow<AccountSubscription2> {
        return billingRepository.subscriptionFlow
    }
    /**
     * Only reads a repository property, so nothing in this body suspends.
     */
    override suspend fun loadBillingInfo(): AccountSubscription2 {
        return billingRepository.accountSubscription2
    }
    override fun getContainerId(): Long {
        return containerRepository.getContainerSizeLimit()
    }
    override fun getMyContactId(): Single<Long> {
        return Single.fromCallable {
            contactRepository.getMyContactId()
        }
    }
    /**
     * Each update signal moves to the io scheduler. The signal is dropped unless isMyContact
     * accepts its id.
     */
    override fun changeContactConnect(): Observable<CoreContact> {
        return contactProfileRepository.signalContactUpdate()
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .filter { result ->
                contactProfileRepository.isMyContact(result.id)
            }
            .map {
                // The emitted contact is ignored, and a fresh profile of the current user's
                // contact is loaded for every signal that passes the filter.
                contactProfileRepository.getContactInfo(contactRepository.getMyContactId())
            }
    }
    /**
     * Each of the four delegate outcomes is emitted through onSuccess, including Fail, TooOften
     * and Expired. Subscribers must therefore inspect the value, because none of these outcomes
     * reaches onError.
     */
    override fun deleteCurrentContainer(): Single<CoreOperationResult> {
        return Single.create { emitter ->
            coreStateRepository.runOperation(
                CoreOperationDelegate(
                    Ok = { emitter.onSuccess(CoreOperationResult.Ok) },
                    Fail = { emitter.onSuccess(CoreOperationResult.Fail) },
                    TooOften = { emitter.onSuccess(CoreOperationResult.TooOften) },
                    Expired = { emitter.onSuccess(CoreOperationResult.Expired) },
                )
            )
        }
    }
    override fun requestOpenSupportChat(): Single<OpenSingleChatResult> {
        return Single.create { emitter ->
            val resultSupportContact = chatRepository.getSupportContactId()
            // The support id lookup runs synchronously on subscription, and only an OK result goes
            // on to open a chat.
            if (resultSupportContact.result == SupportIdResult.OK) {
                chatRepository.requestOpenSingleChat(resultSupportContact.supportId) { result ->
                    emitter.onSuccess(result)
                }
            } else {
                // Any other result ends the Single with an error whose message names that result.
                emitter.onError(IllegalArgumentException("requestOpenSupportChat ${resultSupportContact.result}"))
            }
        }
    }
    /**
     * Reading any of these fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactRepository: ContactRepository
    lateinit var chatRepository: MessengerGateway
    lateinit var contactProfileRepository: ContactProfileRepository
    lateinit var containerRepository: ContainerApi
    lateinit var paymentsRepository: AlsatoGateway
    lateinit var billingRepository: BillingRepositoryApi
    lateinit var paymentsFeatureToggle: Gate
}
