/*
 * Turns the callback-based coreStateRepository.runOperation into a Single. Each of the four
 * callbacks emits its matching LoginAttemptResult as a success, so Fail, TooOften and Expired come
 * as values, not errors. Single.create starts the operation only on subscription, and after the
 * first onSuccess any later emission is ignored.
 */
package app.recreate.di

import app.base.BaseInteractor
import app.chat.model.LoginAttemptResult
import app.chat.model.ResultCallbacks
import io.reactivex.Single

class CoreRecreateContainerInteractor : BaseInteractor(), RecreateContainerInteractor {

    override fun deleteCurrentContainer(): Single<LoginAttemptResult> = Single.create { emitter ->
        coreStateRepository.runOperation(ResultCallbacks(
                Ok = { emitter.onSuccess(LoginAttemptResult.Ok) },
                Fail = { emitter.onSuccess(LoginAttemptResult.Fail) },
                TooOften = { emitter.onSuccess(LoginAttemptResult.TooOften) },
                Expired = { emitter.onSuccess(LoginAttemptResult.Expired) })
        )
    }
}
