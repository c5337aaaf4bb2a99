/*
 * Declares one call whose Single emits the outcome as a CoreOperationResult.
 */
package app.container.delete

import app.base.Interactor
import app.chat.model.CoreOperationResult
import io.reactivex.Single

interface ContainerInteractor : Interactor {
    fun deleteCurrentContainer(): Single<CoreOperationResult>
}
