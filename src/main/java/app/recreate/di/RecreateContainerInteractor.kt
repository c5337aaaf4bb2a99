/*
 * Contract for deleting the current container, which reports one LoginAttemptResult.
 */
package app.recreate.di

import app.base.Interactor
import app.chat.model.LoginAttemptResult
import io.reactivex.Single

interface RecreateContainerInteractor : Interactor {

    fun deleteCurrentContainer(): Single<LoginAttemptResult>
}
