package app.call.groupoverlay

/** The bubble over other apps that leads back to a running group call. */
interface GroupCallOverlay {
    fun show()

    fun hide()
}
