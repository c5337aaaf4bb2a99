/*
 * Supplies a file's display name as a lazy Single, so the injected FileRepository is read only
 * when the Single is subscribed.
 */
package app.feature.filename

import app.base.BaseInteractor
import app.chat.files.FileRepository
import io.reactivex.Single
import javax.inject.Inject

class FileNameInteractor: BaseInteractor(), FileNameUseCase {
    @Inject
    lateinit var fileController: FileRepository

    override fun getFileName(uri: String): Single<String> {
        return Single.fromCallable { fileController.getDisplayName(uri) }
    }
}
