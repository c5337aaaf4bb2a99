/*
 * Declares the core state calls CoreStateRepository implements: call and start checks, state
 * snapshots and streams, consent events, and callback-based operations.
 */
package app.core.state

import app.chat.model.AlsaToConsentResult
import app.chat.model.ResultCallbacks
import io.reactivex.Observable

interface CoreStateSource {
    val isCallInProgress: Boolean
    fun runOperation(coreOperationResult: ResultCallbacks)
    fun getCoreState(): CoreState
    fun observeCoreState(): Observable<CoreState>
    fun observeAlsatoConsent(): Observable<AlsaToConsentResult>
    fun isCoreAlive(): Boolean
    fun isCoreStarted(): Boolean
}
