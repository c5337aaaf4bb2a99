/*
 * Wraps the callback-based coreStateRepository.runOperation in an RxJava Single, turning each of
 * its four outcome callbacks into a LoginAttemptResult value.
 */
package app.logout

import app.base.BaseInteractor
import app.chat.model.LoginAttemptResult
import app.chat.model.ResultCallbacks
import io.reactivex.Single

class ContainerDeleteInteractor : BaseInteractor(), ContainerInteractor {
    // ----------------------------------
    // ContainerInteractor impl
    // ----------------------------------

    override fun deleteCurrentContainer(): Single<LoginAttemptResult> {
        // Every outcome, Fail included, arrives through onSuccess, so callers must inspect the
        // value; the Single errors only if runOperation itself throws.
        return Single.create { emitter ->
            coreStateRepository.runOperation(ResultCallbacks(
                    Ok = { emitter.onSuccess(LoginAttemptResult.Ok) },
                    Fail = { emitter.onSuccess(LoginAttemptResult.Fail) },
                    TooOften = { emitter.onSuccess(LoginAttemptResult.TooOften) },
                    Expired = { emitter.onSuccess(LoginAttemptResult.Expired) }
            ))
        }
    }
}
