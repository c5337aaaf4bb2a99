/*
 * Wraps call-history, contact, chat-profile, billing and calling repositories behind Rx and
 * coroutine results for the call-history screen. Listing calls fetches an ordered id list, loads
 * each record one by one, adds the chat name and small avatar, and then restores the original id
 * order. Row clicks zip three contact lookups into one SingleChatClickResult. deleteCallById reads
 * the chat type and starts a one-to-one or group call. All repositories are injected lateinit
 * fields, so every method needs injection to have run first.
 */
package app.welrovel.presenter

import android.annotation.SuppressLint
import android.util.LongSparseArray
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.billing.repository.BillingRepositoryApi
import e.a.h.s.calls.CallHistorySource
import app.signal.call.SignalCallService
import app.chat.ChatProfileRepository
import app.call.group.CallView
import app.chat.model.AccountSubscription
import app.chat.model.CallRecordEntity
import app.chat.model.CoreChatType
import app.chat.model.SingleChatClickResult
import app.chat.message.WelroVelItem
import app.chat.message.status.MessageStatus
import app.core.contact.CoreRequestError
import app.core.contact.CoreRequestResultType
import app.core.login.LoginChecker
import com.taldanex.apigen.enums.CallSelectType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class CallHistoryInteractor : BaseInteractor(), CallsInteractor {
    override fun isSyncEnabled(): Single<Boolean> {
        // fromCallable defers the check until subscription, so each subscriber reads the current
        // value rather than one captured when the Single was built.
        return Single.fromCallable {
            callsFeaturesToggleEntity.isLoginAllowed()
        }
    }

    override fun setSyncEnabled(enabled: Boolean) {
        billingRepository.setConnected(enabled)
    }

    /**
     * This reads billingRepository's connected state, which setSyncEnabled sets through
     * setConnected.
     */
    override val isSearching: Boolean
        get() = billingRepository.isConnected()

    override fun hasPermission(): Single<Boolean> {
        // This value means "a call is already in progress". makeGroupCall uses it to choose the
        // direction status.
        return Single.fromCallable {
            // coreStateRepository is provided by BaseInteractor
            coreStateRepository.isCallInProgress
        }
    }

    override suspend fun fetchCalls(): AccountSubscription =
        billingRepository.accountSubscription2

    override fun observeCalls(): Flow<AccountSubscription> {
        return billingRepository.subscriptionFlow
    }

    /**
     * flatMapSingle can emit items in any order, so items are parked in a LongSparseArray keyed by
     * localId and then re-read in id order. For example, ids [7, 3, 9] that finish as 3, 9, 7
     * still come back as [7, 3, 9]. An empty id list gives an empty result. Any failed item lookup
     * fails the whole Single.
     */
    override fun getCalls(callSelectType: CallSelectType, count: Long): Single<List<WelroVelItem>> {
        val array = LongSparseArray<WelroVelItem>()

        // This is assigned inside flatMapIterable and read only in the final map, which runs after
        // toList has collected every item.
        var ids: List<Long> = mutableListOf()

        return welroVelRepository.getCallIdList2(callSelectType, count)
            .flatMapIterable { listId ->
                ids = listId
                listId
            }
            .flatMapSingle { id ->
                welroVelRepository.requestCallItemByCallId2(id)
            }.map { result ->
                array.put(result.localId,
                    WelroVelItem(chatProfileRepository.getChatName(result.chatId),
                        chatProfileRepository.getChatSmallAvatar(result.chatId).photo,
                        result
                    )
                )
            }
            .toList()
            .map {
                // to save consistency
                ids.map { array[it] }.toMutableList()
            }

    }

    /**
     * This uses the same load-and-reorder pipeline as getCalls, but the id list is filtered by
     * credential.
     */
    @SuppressLint("CheckResult")
    override fun searchCalls(credential: String, callSelectType: CallSelectType, count: Long) : Single<List<WelroVelItem>> {
        val array = LongSparseArray<WelroVelItem>()

        var ids: List<Long> = mutableListOf()

        return welroVelRepository.getCallIdListFiltered2(credential, callSelectType, count)
            .flatMapIterable { listId ->
                ids = listId
                listId
            }
            .flatMapSingle { id ->
                welroVelRepository.requestCallItemByCallId2(id)
            }.map { result ->
                array.put(result.localId,
                    WelroVelItem(chatProfileRepository.getChatName(result.chatId),
                        chatProfileRepository.getChatSmallAvatar(result.chatId).photo,
                        result
                    )
                )
            }.toList().map {
                // to save consistency
                ids.map { array[it] }.toMutableList()
            }

    }


    /**
     * This merges the chat name and chat avatar update streams into one stream of Long values.
     */
    override fun observeCallCount(): Observable<Long> {
        return chatProfileRepository.onChatNameUpdate()
            .mergeWith(chatProfileRepository.onChatAvatarUpdate())
    }

    override fun observeTotalCount(): Observable<Long> {
        return welroVelRepository.getNewCallIds()
    }

    override fun observeMissedCount(): Observable<Long> {
        return welroVelRepository.getDeletedIds()
    }

    override fun getCallNote(callItem: CallRecordEntity): Single<String> =
        Single.fromCallable {
            chatProfileRepository.getChatName(callItem.chatId)
        }

    /**
     * The chat type picks the action. Single starts an outgoing call through callsRepository, and
     * Group sets a call direction through makeGroupCall. Any other type throws inside
     * flatMapCompletable, which Rx delivers as onError.
     */
    override fun deleteCallById(chatId: Long): Completable =
      loadCallSummary(chatId).flatMapCompletable {
          when (it) {
            CoreChatType.Single -> makeSingleCall(chatId)
            CoreChatType.Group -> makeGroupCall(chatId)
              else -> throw IllegalArgumentException("Wrong CoreChatType")
         }
      }


    override fun deleteCall(welroVelItem: WelroVelItem): Completable =
        Completable.fromCallable {
            welroVelRepository.deleteCallHistoryRecord2(welroVelItem.callRecordEntity.localId)
            welroVelRepository.onWelroVelItem(welroVelItem)
        }

    override fun clearCalls(): Completable {
        // This completes only when deleteAllCallHistory calls its callback. It never signals an
        // error, and it never terminates if the callback never runs.
        return Completable.create { emitter ->
            welroVelRepository.deleteAllCallHistory { emitter.onComplete() }
        }
    }

    override fun loadCallStats(callItem: CallRecordEntity): Single<SingleChatClickResult> {
        // Single.zip waits for all three lookups and fails as soon as any one fails. Each lookup
        // resolves the contact id from chatId on its own.
        return Single.zip(isContactBlocked(callItem),
            getContactDisplayName(callItem),
            getContactIdByChatId(callItem),
            createClickCombineResult())
    }


    @SuppressLint("CheckResult")
    override fun updateCallFlag(contactId: Long, isBlocked: Boolean) : Completable =
        Completable.fromCallable {
            contactRepository.setContactBlocked(contactId, isBlocked)
        }

    @Suppress("RedundantSamConstructor")
    private fun createClickCombineResult(): Function3<Boolean, String, Long, SingleChatClickResult> =
        Function3 { t1, t2, t3 -> SingleChatClickResult(t1, t2, t3) }

    fun isContactBlocked(callItem: CallRecordEntity): Single<Boolean> {
        return Single.create { emitter ->
            val coreResult =
                    contactRepository.getContactBlockedStatus(contactRepository.getContactIdByChatId(
                            callItem.chatId))

            // Any result type other than Ok becomes a CoreRequestError that carries that type.
            // This fails loadCallStats.
            if (coreResult.type == CoreRequestResultType.Ok) {
                emitter.onSuccess(coreResult.result)
            } else {
                emitter.onError(CoreRequestError(coreResult.type, "isContactBlocked error: " + coreResult.type))
            }
        }
    }

    fun getContactDisplayName(callItem: CallRecordEntity): Single<String> {
        return Single.fromCallable {
            contactRepository.getContactDisplayName(contactRepository.getContactIdByChatId(callItem.chatId))
        }
    }

    fun getContactIdByChatId(callItem: CallRecordEntity): Single<Long> {
        return Single.fromCallable {
            contactRepository.getContactIdByChatId(callItem.chatId)
        }
    }

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var chatRepository: MessengerGateway

    @Inject
    lateinit var chatProfileRepository: ChatProfileRepository

    @Inject
    lateinit var callsRepository: SignalCallService

    @Inject
    lateinit var callController: CallView

    @Inject
    lateinit var welroVelRepository: CallHistorySource

    @Inject
    lateinit var callsFeaturesToggleEntity: LoginChecker

    @Inject
    lateinit var billingRepository: BillingRepositoryApi

    /**
     * This resolves the chat type lazily, on subscription.
     */
    override fun loadCallSummary(chatId: Long): Single<CoreChatType> =
        Single.fromCallable {
            chatRepository.getChatSettings(chatId)
        }

    private fun makeGroupCall(chatId: Long): Completable =
        hasPermission().flatMapCompletable { currentCallActive ->
            Completable.fromCallable {
                callController.setCallDirection(
                    chatId,
                    if (currentCallActive)
                        MessageStatus.IN_PROGRESS
                    else
                        MessageStatus.OUTGOING
                )
            }
        }

    private fun makeSingleCall(chatId: Long) = Completable.fromCallable {
        callsRepository.startOutgoingCall(chatId)
    }
}
