/*
 * Interactor contract exposing one Single-based operation that reports a LoginAttemptResult.
 */
package app.logout

import app.base.Interactor
import app.chat.model.LoginAttemptResult
import io.reactivex.Single

interface ContainerInteractor : Interactor {
    fun deleteCurrentContainer(): Single<LoginAttemptResult>
}
