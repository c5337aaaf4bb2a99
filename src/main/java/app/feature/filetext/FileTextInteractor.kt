/*
 * Reads a file's text and its display name from the injected FileRepository, each wrapped in a
 * Single so the read happens on subscription, on whatever scheduler the caller chooses.
 */
package app.feature.filetext

import app.base.BaseInteractor
import app.chat.files.FileRepository
import io.reactivex.Single
import javax.inject.Inject

class FileTextInteractor: BaseInteractor(), FileTextUseCase {
    @Inject
    lateinit var fileController: FileRepository

    override fun getTextFromFile(uri: String): Single<String> {
        return Single.fromCallable { fileController.getTextFromFile(uri) }
    }

    override fun getFileName(uri: String): Single<String> {
        return Single.fromCallable { fileController.getDisplayName(uri) }
    }
}
