/*
 * Contract for asynchronously reading a file's text and its display name.
 */
package app.feature.filetext

import app.base.Interactor
import io.reactivex.Single

interface FileTextUseCase: Interactor {
    fun getTextFromFile(uri: String): Single<String>
    fun getFileName(uri: String): Single<String>
}
