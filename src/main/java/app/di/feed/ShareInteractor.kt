/*
 * Share screen data access: store search text, reset share state at once, and read the current
 * shared data as a Single.
 */
package app.di.feed

import app.audio.share.SharedData
import app.base.Interactor
import io.reactivex.Completable
import io.reactivex.Single

interface ShareInteractor : Interactor {
    fun setSearchText(text: String): Completable
    fun clearShareState()
    fun getState(): Single<SharedData>
}
