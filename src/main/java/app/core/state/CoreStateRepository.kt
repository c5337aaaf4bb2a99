package app.core.state

import app.base.BaseGatewayScope
import app.cache.CacheRegistry
import app.chat.model.AlsaToConsentResult
import app.chat.model.ResultCallbacks
import com.taldanex.apigen.enums.OpResult
import com.taldanex.apigen.iface.ApiManager
import com.taldanex.apigen.iface.CoreStateManager
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import javax.inject.Inject
import timber.log.Timber

class CoreStateRepository : BaseGatewayScope(), CoreStateSource {

    @Inject
    lateinit var cacheFactory: CacheRegistry

    override val isCallInProgress: Boolean
        get() {
            val state: CoreStateManager = gateway.getCoreStatesManager().currentState
            return (state.isRingingState() || state.isStartingNewCallState() || state.isStartingNewGroupCallState() || state.isCallInProcessState() || state.isToneIsPlayingState())
        }

    override fun runOperation(coreOperationResult: ResultCallbacks) {
        cacheFactory.clearAll()
        gateway.runCoreOperation(OpResultCallback(coreOperationResult))
    }

    override fun getCoreState(): CoreState {
        return mapToCoreState(gateway.getCoreStatesManager().currentState)
    }

    override fun observeCoreState(): Observable<CoreState> {
        return gateway.getCoreStatesManager().rx_stateChanged()
            .observeOn(Schedulers.single())
            .map {
                mapToCoreState(it.currentState)
            }
    }

    override fun observeAlsatoConsent(): Observable<AlsaToConsentResult> {
        return gateway.getCoreStatesManager().rx_alsatoConsent().map { result -> AlsaToConsentResult(result.chatId, result.url, result.consentId) }
    }

    override fun isCoreAlive(): Boolean {
        return ApiManager.areCoreAlive()
    }

    override fun isCoreStarted(): Boolean {
        var coreIsStartingState = gateway.getCoreStatesManager().currentState.isCoreIsStartingState()
        val isCoreStartedState = gateway.getCoreStatesManager().currentState.isCoreStartedState()
        Timber.d("!!! isStarted started %s, starting %s", isCoreStartedState, coreIsStartingState)
        return isCoreStartedState || coreIsStartingState
    }

    fun mapToCoreState(manager: CoreStateManager): CoreState {
        return CoreState(
            isOnline = manager.isOnlineState(),
            isConnectingToFrontend = manager.isConnectingToFrontendState(),
            isRinging = manager.isRingingState(),
            isStartingNewCall = manager.isStartingNewCallState(),
            isStartingNewGroupCall = manager.isStartingNewGroupCallState(),
            isCallInProcess = manager.isCallInProcessState(),
            isSendingMessages = manager.isSendingMessagesState(),
            isSendingFiles = manager.isSendingFilesState(),
            isReceivingMessages = manager.isReceivingMessagesState(),
            isReceivingFiles = manager.isReceivingFilesState(),
            isPlayingAudioMessage = manager.isPlayingAudioMsgState(),
            isRecordingAudioMessage = manager.isRecordingAudioMsgState(),
            isContainerOpen = manager.isContainerOpenState(),
            isContainerLocked = manager.isContainerLockedByPinState(),
            isCoreStarting = manager.isCoreIsStartingState(),
            isCoreStarted = manager.isCoreStartedState(),
            isCoreStopping = manager.isCoreIsStoppingState(),
            isCoreStopped = manager.isCoreStoppedState(),
            isFetchingContactData = manager.isFetchingContactDataState(),
            isFetchingGroupsData = manager.isFetchingGroupsDataState(),
            isWritingContainerFile = manager.isWritingContainerFile(),
            isToneIsPlayingState = manager.isToneIsPlayingState(),
            isRingPushReceivedState = manager.isRingPushReceivedState(),
            isImportingAccountData = manager.isImportingAccountData(),
            isApplicationInBackgroundState = manager.isApplicationInBackgroundState()
        )
    }

    // Routes an operation result to the matching callback
    class OpResultCallback(
        val callbacks: ResultCallbacks
    ) : ApiManager.OpResultDelegate {
        override fun invoke(opResult: OpResult?) {
            when (opResult) {
                OpResult.Ok -> callbacks.onOk()
                OpResult.Fail -> callbacks.onFail()
                OpResult.TooOften -> callbacks.onTooOften()
                OpResult.Expired -> callbacks.onExpired()
                else -> throw IllegalArgumentException("Wrong OpResult!")
            }
        }
    }
}
