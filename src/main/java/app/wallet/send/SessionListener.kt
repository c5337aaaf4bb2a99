package app.wallet.send

import app.base.SecureView

/** The wallet screen, as SendPresenter shows on it. */
interface SessionListener : SecureView {
    /** Shows the balance. */
    fun onDurationChanged(duration: Long)

    /** Enables the send button. */
    fun setMuted(isMuted: Boolean)

    /** Says the transaction was accepted. */
    fun reset()

    /** Shows the core's error. */
    fun setChatName(newName: String)

    /** Shows my address. */
    fun setStatusText(chatStatus: String)
}
