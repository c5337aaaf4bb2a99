/*
 * Ties StickerPanel visibility to the presenter's proximity wake lock and screen-on state, and
 * forwards open-state changes to the interactor as the read-only flag.
 */
package app.chat.presenter

import android.annotation.SuppressLint
import app.di.audio.StickerPanel

class ChatWakeLockCallback(
    private val presenter: ChatPresenter<*, *>
) : StickerPanel.StickerPanelListener {

    @SuppressLint("WakelockTimeout")
    override fun onShow() {
        presenter.proximityWakeLock.acquire()
        presenter.view.keepScreenOn()
    }

    override fun onHide() {
        // Guards a hide that arrives without a prior show, when no lock is held.
        if (presenter.proximityWakeLock.isHeld) {
            presenter.proximityWakeLock.release()
        }
        presenter.view.allowScreenOff()
    }

    override fun onStateChanged(open: Boolean) {
        presenter.interactor.setReadOnly(open)
    }

}
