/*
 * Reads the core's state manager through the gateway scope and exposes it as a CoreState snapshot,
 * an Observable of snapshots and a few boolean checks. mapToCoreState copies every state flag into
 * CoreState and serves both the one-off read and the stream. runOperation clears all caches, then
 * starts a gateway operation whose result OpResultCallback routes to the matching ResultCallbacks
 * method.
 */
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

    /**
     * Set by injection; runOperation fails with an uninitialized property error if it runs before
     * injection.
     */
    @Inject
    lateinit var cacheFactory: CacheRegistry

    /**
     * True while any of five states holds: ringing, starting a call, starting a group call, a call
     * in process, or a tone playing.
     */
    override val isCallInProgress: Boolean
        get() {
            val state: CoreStateManager = gateway.statesManager.currentState
            return (state.isRingingState() || state.isStartingNewCallState() || state.isStartingNewGroupCallState() || state.isCallInProcessState() || state.isToneIsPlayingState())
        }

    override fun runOperation(coreOperationResult: ResultCallbacks) {
        // Caches are cleared before the operation starts, so they stay empty even if the operation
        // later reports Fail.
        cacheFactory.clearAll()
        gateway.runOperation(OpResultCallback(coreOperationResult))
    }

    override fun getCoreState(): CoreState {
        return mapToCoreState(gateway.statesManager.currentState)
    }

    override fun observeCoreState(): Observable<CoreState> {
        return gateway.statesManager.rx_stateChanged()
            .observeOn(Schedulers.single())
            .map {
                mapToCoreState(it.currentState)
            }
    }

    override fun observeAlsatoConsent(): Observable<AlsaToConsentResult> {
        // Copies chatId, url and consentId into the app's own result type.
        return gateway.statesManager.rx_alsatoConsent().map { result -> AlsaToConsentResult(result.chatId, result.url, result.consentId) }
    }

    override fun isCoreAlive(): Boolean {
        return ApiManager.areCoreAlive()
    }

    override fun isCoreStarted(): Boolean {
        // Counts a core that is still starting as started; the two flags come from two separate
        // reads of currentState.
        var coreIsStartingState = gateway.statesManager.currentState.isCoreIsStartingState()
        val isCoreStartedState = gateway.statesManager.currentState.isCoreStartedState()
        Timber.d("!!! isStarted started %s, starting %s", isCoreStartedState, coreIsStartingState)
        return isCoreStartedState || coreIsStartingState
    }

    fun mapToCoreState(manager: CoreStateManager): CoreState {
        return CoreState(
            online = manager.isOnlineState(),
            connectingToFrontend = manager.isConnectingToFrontendState(),
            ringing = manager.isRingingState(),
            startingNewCall = manager.isStartingNewCallState(),
            startingNewGroupCall = manager.isStartingNewGroupCallState(),
            callInProcess = manager.isCallInProcessState(),
            sendingMessages = manager.isSendingMessagesState(),
            sendingFiles = manager.isSendingFilesState(),
            receivingMessages = manager.isReceivingMessagesState(),
            receivingFiles = manager.isReceivingFilesState(),
            playingAudioMessage = manager.isPlayingAudioMsgState(),
            recordingAudioMessage = manager.isRecordingAudioMsgState(),
            containerOpen = manager.isContainerOpenState(),
            containerLockedByPin = manager.isContainerLockedByPinState(),
            coreIsStarting = manager.isCoreIsStartingState(),
            coreStarted = manager.isCoreStartedState(),
            coreIsStopping = manager.isCoreIsStoppingState(),
            coreStopped = manager.isCoreStoppedState(),
            fetchingContactData = manager.isFetchingContactDataState(),
            fetchingGroupsData = manager.isFetchingGroupsDataState(),
            writingContainerFile = manager.isWritingContainerFile(),
            toneIsPlaying = manager.isToneIsPlayingState(),
            ringPushReceived = manager.isRingPushReceivedState(),
            importingAccountData = manager.isImportingAccountData(),
            applicationInBackground = manager.isApplicationInBackgroundState()
        )
    }

    // Routes an operation result to the matching callback
    class OpResultCallback(
        val callbacks: ResultCallbacks
    ) : ApiManager.OpResultDelegate {
        override fun invoke(opResult: OpResult?) {
            // A null value, or any value not listed here, throws IllegalArgumentException inside
            // the delegate instead of calling back.
            when (opResult) {
                OpResult.Ok -> callbacks.Ok()
                OpResult.Fail -> callbacks.Fail()
                OpResult.TooOften -> callbacks.TooOften()
                OpResult.Expired -> callbacks.Expired()
                else -> throw IllegalArgumentException("Wrong OpResult!")
            }
        }
    }
}
