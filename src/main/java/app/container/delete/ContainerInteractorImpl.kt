/*
 * Wraps the callback-based coreStateRepository.runOperation in a Single, mapping each of the four
 * delegate callbacks to the matching CoreOperationResult value.
 */
package app.container.delete

import app.base.BaseInteractor
import app.chat.model.CoreOperationDelegate
import app.chat.model.CoreOperationResult
import io.reactivex.Single

class ContainerInteractorImpl : BaseInteractor(), ContainerInteractor {

    override fun deleteCurrentContainer(): Single<CoreOperationResult> {
        // Every outcome, Fail, TooOften and Expired included, goes through onSuccess, so
        // subscribers get failures as values; per RxJava, only an exception thrown inside this
        // lambda reaches onError.
        return Single.create { emitter ->
            coreStateRepository.runOperation(
                CoreOperationDelegate(
                    Ok = { emitter.onSuccess(CoreOperationResult.Ok) },
                    Fail = { emitter.onSuccess(CoreOperationResult.Fail) },
                    TooOften = { emitter.onSuccess(CoreOperationResult.TooOften) },
                    Expired = { emitter.onSuccess(CoreOperationResult.Expired) }
                )
            )
        }
    }
}
