package app.base

import com.taldanex.apigen.enums.OnlineStatus
import app.chat.model.OnlineStatusChanged
import io.reactivex.Observable
import io.reactivex.Single

interface Interactor {
    val serviceState: OnlineStatus

    fun areCoreAlive(): Single<Boolean>

    fun observeCoreState(): Observable<OnlineStatusChanged>

    fun isScreenCaptureEnabled(): Boolean
}
