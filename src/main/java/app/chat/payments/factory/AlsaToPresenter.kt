/*
 * Drives the payment bot chat screen on top of the shared chat presenter. Send requests from the
 * UI go to the interactor, run on the single-thread scheduler and report back on the main thread,
 * and each subscription goes to trackDisposable. The name and thumbnail hooks show and hide the
 * bot view instead of loading anything, toolbar clicks are only logged, and a recorded voice file
 * is sent once its listener reports success.
 */
package app.chat.payments.factory

import app.chat.presenter.ChatPresenter
import app.di.audio.StickerDownloader
import app.util.subscribeCompletable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Презентер чата с платежным ботом.
 */
class AlsaToPresenter : ChatPresenter<AlsaToScreen, AlsaToInteractor>(), AlsaToView {

    override fun onToolbarClicked() {
        Timber.d("onToolbarClick")
    }

    override fun loadChatName() {
        view.showAlsaTo()
    }

    override fun loadChatThumbnail() {
        view.hideAlsaTo()
    }

    /**
     * Schedulers.single() has one worker thread, so pay and help sends run one at a time in the
     * order they were subscribed.
     */
    override fun sendPayMessage(message: String) {
        trackDisposable(interactor
                .sendPayMessage(message)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        )
    }

    override fun sendHelpMessage(message: String) {
        trackDisposable(interactor
                .sendHelpMessage(message)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable()
        )
    }

    /**
     * Each call returns a new listener. A cancel is only logged, so nothing is sent.
     */
    override fun newVoiceRecorderBuilder(): StickerDownloader.DownloadListener {
        return object : StickerDownloader.DownloadListener {
            override fun onSuccess(fileName: String) {
                tryToSendVoiceMessage(fileName)
            }

            override fun onCancel() {
                Timber.d("onCancel")
            }
        }
    }
}
