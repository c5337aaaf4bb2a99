/*
 * Loads a file's display name off the main thread and hands it to the view as its title.
 */
package app.feature.filename

import app.base3.BasePresenter
import app.base3.BaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FileNamePresenter: BasePresenter<FileNameView, FileNameUseCase>(), BaseView {
    override fun loadFileName(uri: String) {
        // The lookup runs on the shared single-thread scheduler and the result arrives on the main
        // thread; a failure is only logged and the title is not set.
        val subscriber = interactor.getFileName(uri)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(view::setTitle, { error ->
                Timber.e(error)
            })
        subscriber.autoDispose()
    }
}
