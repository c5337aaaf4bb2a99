package app.call.presenter

import android.graphics.Bitmap
import app.base.SecureView

/** The single call screen as its presenter (CallPresenter) drives it. */
interface PlayerView : SecureView {
    fun showTitle(name: String)
    fun setCoverImage(avatar: Bitmap)
    fun requestFocus()

    fun showError()
    fun showProgress()
    fun hideProgress()
    fun showNextPage()
    fun showPreviousPage()
    fun showEmptyState()
    fun showWelcome()
    fun showHelp()
    fun scrollToTop()
    fun stopPlayback()
    fun resetPosition()
    fun collapseHeader()
    fun toggleFavorite()
    fun pausePlayback()

    fun hideMenu()
    fun showMenu()
    fun showRetry()
    fun refreshList()
    fun confirmExit()
    fun hideDetails()
    fun showDetails()
    fun hideWelcome()
    fun dismissDialog()
    fun clearSelection()

    fun setShuffleEnabled(enabled: Boolean)
    fun setLoopEnabled(enabled: Boolean)
    fun setRepeatEnabled(muted: Boolean)
    fun setMuted(muted: Boolean)
    fun setFullscreen(fullscreen: Boolean)
    fun setSubtitlesVisible(visible: Boolean)

    fun startPlayback()
    fun openSettings()
    fun reloadContent()
    fun setSize(current: Int, duration: Int)
    fun expandHeader()
    fun hideOverlay()
}
