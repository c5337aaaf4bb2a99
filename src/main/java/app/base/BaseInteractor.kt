/*
 * Common interactor that answers core-liveness and online-status questions by delegating to
 * injected repositories. It reads the screen-capture permission from a feature toggle. These
 * fields must be set before any member is used.
 */
package app.base

import app.container.AccountApi
import app.di.bundle.first.SecurityGateway
import app.core.state.CoreStateSource
import app.chat.model.Enablable
import app.chat.model.OnlineStatus2
import app.chat.model.OnlineStatusChanged
import io.reactivex.Observable
import io.reactivex.Single

abstract class BaseInteractor : Interactor {

    protected lateinit var gateway: AccountApi
    protected lateinit var serviceInfoRepository: SecurityGateway
    protected lateinit var screenCaptureFeatureToggle: Enablable

    protected lateinit var coreStateRepository: CoreStateSource

    override val serviceState: OnlineStatus2
        get() = serviceInfoRepository.getAccountOnlineStatus()

    override fun areCoreAlive(): Single<Boolean> {
        // fromCallable defers the check until subscription, so each subscriber gets a fresh
        // reading.
        return Single.fromCallable({ coreStateRepository.isCoreAlive() })
    }

    override fun observeCoreState(): Observable<OnlineStatusChanged> {
        return serviceInfoRepository.observeOnlineStatus()
    }

    override fun isScreenCaptureEnabled(): Boolean {
        return screenCaptureFeatureToggle.isEnabled()
    }
}
