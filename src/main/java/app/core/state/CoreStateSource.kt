package app.core.state

import app.chat.model.AlsaToConsentResult
import app.chat.model.ResultCallbacks
import g.a.q

interface CoreStateSource {
    val isCallInProgress: Boolean
    fun runOperation(coreOperationResult: ResultCallbacks)
    fun getCoreState(): CoreState
    fun observeCoreState(): q<CoreState>
    fun observeAlsatoConsent(): q<AlsaToConsentResult>
    fun isCoreAlive(): Boolean
    fun isCoreStarted(): Boolean
}
