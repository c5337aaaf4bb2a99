/*
 * Interactor contract that supplies technical info as a single asynchronous value.
 */
package app.about

import app.base.Interactor
import app.chat.model.TechnicalInfo
import io.reactivex.Single

interface TechnicalInfoProvider : Interactor {
    fun getTechnicalInfo(): Single<TechnicalInfo>
}
