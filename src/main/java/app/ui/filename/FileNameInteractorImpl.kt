/*
 * Wraps a blocking display-name lookup from the file repository in a Single, so it runs only when
 * subscribed and on the subscriber's scheduler.
 */
package app.ui.filename

import app.base.BaseInteractor
import app.chat.files.FileRepository
import io.reactivex.Single

internal class FileNameInteractorImpl : BaseInteractor(), FileNameInteractor {

    /**
     * Must be assigned before the Single is subscribed; otherwise the access throws inside
     * fromCallable and reaches the subscriber's error path.
     */
    lateinit var fileController: FileRepository

    override fun getFileName(uri: String): Single<String> {
        return Single.fromCallable {
            fileController.getDisplayName(uri)
        }
    }

}
