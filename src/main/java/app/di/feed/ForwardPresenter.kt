/*
 * Drives the forward screen. On start it reads the share state on a single background thread and
 * sets the toolbar title on the main thread. Each search change is written through the interactor,
 * and the view then reloads its visible tab. Closing clears the share state.
 */
package app.di.feed

import app.audio.share.ShareContact
import app.audio.share.ShareFile
import app.audio.share.ShareFileMessage
import app.audio.share.ShareLink
import app.audio.share.ShareMessage
import app.audio.share.ShareMultiFile
import app.audio.share.ShareText
import app.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class ForwardPresenter : BasePresenter<ForwardView, ShareInteractor>(),
    ForwardPresenterContract {

    /**
     * Holds the pending search write so that a newer change or view destruction can cancel it; it
     * is disposed by hand rather than through autoDispose.
     */
    private var searchDisposable: Disposable? = null

    override fun onSearchTextChanged(text: String) {
        // Disposing the previous write means only the latest text's completion calls
        // onPageChanged; quick typing of "ab" may reload the tab only once.
        searchDisposable?.dispose()
        searchDisposable = interactor.setSearchText(text)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.onPageChanged()
            }, { Timber.e(it) })
    }

    override fun onViewDestroyed() {
        super.onViewDestroyed()
        searchDisposable?.dispose()
    }

    override fun onCloseClicked() {
        interactor.clearShareState()
    }

    override fun onViewInitialized() {
        interactor.getState()
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { state ->
                    when {
                        state is ShareMessage ||
                                state is ShareFileMessage -> view.setForwardToolbarTitle()
                        state is ShareContact -> view.setShareContactToolbarTitle()
                        state is ShareLink ||
                                state is ShareFile ||
                                state is ShareMultiFile ||
                                state is ShareText -> view.setShareContentTitle()
                    }
                },
                { Timber.e(it) }
            )
            .autoDispose()
    }
}
