package app.welrovel.presenter

import android.annotation.SuppressLint
import android.util.LongSparseArray
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.adapter.MessengerGateway
import app.billing.repository.BillingRepository
import e.a.h.s.calls.CallHistorySource
import app.signal.call.SignalCallService
import app.chat.ChatProfileRepository
import app.call.group.CallView
import app.chat.model.AccountSubscription
import app.chat.model.CallRecordEntity
import app.chat.model.CoreChatType
import app.chat.model.SingleChatClickResult
import app.chat.message.WelroVelItem
import app.model.callbook.type.CallType
import app.core.contact.CoreRequestError
import app.core.contact.CoreRequestResultType
import app.model.features.CallsFeaturesToggleEntity
import com.taldanex.apigen.enums.CallSelectType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class CallHistoryInteractor : BaseInteractor(), CallsInteractor {
    override fun featureToggleCallTypeSelection(): Single<Boolean> {
        return Single.fromCallable {
            callsFeaturesToggleEntity.showCallTypeSelection()
        }
    }

    override fun setSyncEnabled(enabled: Boolean) {
        billingRepository.setConnected(enabled)
    }

    override val isSearching: Boolean
        get() = billingRepository.isConnected()

    override fun hasAnotherCall(): Single<Boolean> {
        return Single.fromCallable {
            // coreStateRepository is provided by BaseInteractor
            coreStateRepository.isActiveCall()
        }
    }

    override suspend fun fetchCalls(): AccountSubscription =
        billingRepository.getAccountSubscription()

    override fun observeCalls(): Flow<AccountSubscription> {
        return billingRepository.getSubscriptionFlow()
    }

    override fun getCallList(callSelectType: CallSelectType, count: Long): Single<MutableList<WelroVelItem>> {
        val array = LongSparseArray<WelroVelItem>()

        var ids = mutableListOf<Long>()

        return welroVelRepository.getCallIdList(callSelectType, count)
            .flatMapIterable { listId ->
                ids = listId
                listId
            }
            .flatMapSingle { id ->
                welroVelRepository.requestCallItemByCallId(id)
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

    @SuppressLint("CheckResult")
    override fun getCallListFiltered(credential: String, callSelectType: CallSelectType, count: Long) : Single<MutableList<WelroVelItem>> {
        val array = LongSparseArray<WelroVelItem>()

        var ids = mutableListOf<Long>()

        return welroVelRepository.getCallIdListFiltered(credential, callSelectType, count)
            .flatMapIterable { listId ->
                ids = listId
                listId
            }
            .flatMapSingle { id ->
                welroVelRepository.requestCallItemByCallId(id)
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

    override fun getChatName(callItem: CallRecordEntity): Single<String> =
        Single.fromCallable {
            chatProfileRepository.getChatName(callItem.chatId)
        }

    override fun makeCall(chatId: Long): Completable =
      getChatType(chatId).flatMapCompletable {
          when (it) {
            CoreChatType.Single -> makeSingleCall(chatId)
            CoreChatType.Group -> makeGroupCall(chatId)
              else -> throw IllegalArgumentException("Wrong CoreChatType")
         }
      }


    override fun deleteCallHistoryRecord(welroVelItem: WelroVelItem): Completable =
        Completable.fromCallable {
            welroVelRepository.deleteCallHistoryRecord(welroVelItem.callRecordEntity.localId)
            welroVelRepository.setWelroVel(welroVelItem)
        }

    override fun clearCallHistoryRecord(): Completable {
        return Completable.create { emitter ->
            welroVelRepository.clearCallHistory { emitter.onComplete() }
        }
    }

    override fun loadCallStats(callItem: CallRecordEntity): Single<SingleChatClickResult> {
        return Single.zip(isContactBlocked(callItem),
            getContactDisplayName(callItem),
            getContactIdByChatId(callItem),
            createClickCombineResult())
    }


    @SuppressLint("CheckResult")
    override fun updateContactBlocked(contactId: Long, isBlocked: Boolean) : Completable =
        Completable.fromCallable {
            contactRepository.updateContactBlocked(contactId, isBlocked)
        }

    @Suppress("RedundantSamConstructor")
    private fun createClickCombineResult(): Function3<Boolean, String, Long, SingleChatClickResult> =
        Function3 { t1, t2, t3 -> SingleChatClickResult(t1, t2, t3) }

    override fun isContactBlocked(callItem: CallRecordEntity): Single<Boolean> {
        return Single.create { emitter ->
            val coreResult =
                    contactRepository.isBlockedContact(contactRepository.getContactIdByChatId(
                            callItem.chatId))

            if (coreResult.type == CoreRequestResultType.Ok) {
                emitter.onSuccess(coreResult.result)
            } else {
                emitter.onError(CoreRequestError(coreResult.type, "isContactBlocked error: " + coreResult.type))
            }
        }
    }

    override fun getContactDisplayName(callItem: CallRecordEntity): Single<String> {
        return Single.fromCallable {
            contactRepository.getContactDisplayNameById(contactRepository.getContactIdByChatId(callItem.chatId))
        }
    }

    override fun getContactIdByChatId(callItem: CallRecordEntity): Single<Long> {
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
    lateinit var callsFeaturesToggleEntity: CallsFeaturesToggleEntity

    @Inject
    lateinit var billingRepository: BillingRepository

    override fun getChatType(chatId: Long): Single<CoreChatType> =
        Single.fromCallable {
            chatRepository.getChatSettings(chatId)
        }

    private fun makeGroupCall(chatId: Long): Completable =
        hasAnotherCall().flatMapCompletable { currentCallActive ->
            Completable.fromCallable {
                callController.startGroupCall(
                    chatId,
                    if (currentCallActive)
                        CallType.IN_PROGRESS
                    else
                        CallType.OUTGOING
                )
            }
        }

    private fun makeSingleCall(chatId: Long) = Completable.fromCallable {
        callsRepository.startSingleCall(chatId)
    }
}
