package app.call.overlay

/** The bubble over other apps that leads back to a running call while its screen is not shown. */
interface CallOverlay {
    fun show()

    fun hide()
}
