/*
 * Contract the presenter relies on: core liveness as a deferred Single, online status and its
 * changes, and the screen-capture switch.
 */
package app.base

import app.chat.model.OnlineStatus2
import app.chat.model.OnlineStatusChanged
import io.reactivex.Observable
import io.reactivex.Single

interface Interactor {
    val serviceState: OnlineStatus2

    fun areCoreAlive(): Single<Boolean>

    fun observeCoreState(): Observable<OnlineStatusChanged>

    fun isScreenCaptureEnabled(): Boolean
}
