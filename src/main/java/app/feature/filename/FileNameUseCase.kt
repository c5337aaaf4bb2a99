/*
 * Contract for fetching a file's display name asynchronously from a URI string.
 */
package app.feature.filename

import app.base.Interactor
import io.reactivex.Single

interface FileNameUseCase: Interactor {
    fun getFileName(uri: String): Single<String>
}
