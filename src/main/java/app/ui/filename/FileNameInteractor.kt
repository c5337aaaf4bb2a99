/*
 * Contract for looking up a file's display name from a URI string as a Single.
 */
package app.ui.filename

import app.base.Interactor
import io.reactivex.Single

internal interface FileNameInteractor : Interactor {
    fun getFileName(uri: String): Single<String>
}
