package app.recreate.di

import app.base.BaseInteractor
import app.chat.model.LoginAttemptResult
import app.chat.model.ResultCallbacks
import io.reactivex.Single

class CoreRecreateContainerInteractor : BaseInteractor(), RecreateContainerInteractor {

    override fun deleteCurrentContainer(): Single<LoginAttemptResult> = Single.create { emitter ->
        coreStateRepository.deleteCurrentContainer(ResultCallbacks(
                onOk = { emitter.onSuccess(LoginAttemptResult.Ok) },
                onFail = { emitter.onSuccess(LoginAttemptResult.Fail) },
                onTooOften = { emitter.onSuccess(LoginAttemptResult.TooOften) },
                onExpired = { emitter.onSuccess(LoginAttemptResult.Expired) })
        )
    }
}
