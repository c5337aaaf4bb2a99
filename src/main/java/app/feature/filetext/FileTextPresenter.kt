/*
 * Loads a file's text and name together and pushes both to the view on the main thread.
 */
package app.feature.filetext

import app.base3.BasePresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class FileTextPresenter : BasePresenter<FileTextView, FileTextUseCase>(), FileTextPresenterContract {

    override fun loadFileName(uri: String) {
        // zip waits for both Singles and fails if either fails, so neither the text nor the title
        // is shown unless both reads succeed. Both sources are subscribed on the single-thread
        // scheduler, so the two blocking reads run one after the other.
        val subscriber = Single.zip(
            interactor.getTextFromFile(uri),
            interactor.getFileName(uri),
            io.reactivex.functions.BiFunction<String, String, Pair<String, String>> { text, fileName ->
                Pair(text, fileName)
            })
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                val (text, fileName) = result
                view.setText(text)
                view.setTitle(fileName)
            }, { error ->
                Timber.e(error)
            })
        subscriber.autoDispose()
    }
}
