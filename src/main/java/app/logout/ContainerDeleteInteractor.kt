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
        return Single.create { emitter ->
            coreStateRepository.deleteCurrentContainer(ResultCallbacks(
                    onOk = { emitter.onSuccess(LoginAttemptResult.Ok) },
                    onFail = { emitter.onSuccess(LoginAttemptResult.Fail) },
                    onTooOften = { emitter.onSuccess(LoginAttemptResult.TooOften) },
                    onExpired = { emitter.onSuccess(LoginAttemptResult.Expired) }
            ))
        }
    }
}
