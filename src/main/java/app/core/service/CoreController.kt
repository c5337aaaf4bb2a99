/*
 * Contract for the app's core service. It offers synchronous readiness and staleness checks,
 * push-token registration as Completables, and Observable streams of core state, core events,
 * username and unread-message changes, and message signals. It also looks up a chat's type as a
 * Single. Callers subscribe to the streams to receive updates; the one-shot calls do their work
 * only when subscribed.
 */
package app.core.service

import app.chat.model.ChatType2
import app.chat.model.MessageSignal
import app.chat.model.AlsaToConsentResult
import app.core.state.CoreState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface CoreController {
    val isStaleSinceLastSync: Boolean
    fun sendPushToken2(pushToken: String): Completable
    val isUserNameRequired: Boolean
    fun signalUserName(): Observable<String>
    fun signalCoreStopWithUnreadMessages(): Observable<Boolean>
    val isCoreReady: Boolean
    fun hasUnreadMessages(): Boolean
    val stopDelayMillis: Long
    fun signalCoreState2(): Observable<CoreState>
    fun sendPushTokenHuawei2(pushToken: String): Completable
    fun getChatType(chatId: Long): Single<ChatType2>
    fun signalCoreEvents(): Observable<AlsaToConsentResult>
    val messageSignal2: Observable<MessageSignal>
}
