package app.call.presenter

import app.base.Presenter

/** What the single call screen (CallActivity) asks of its presenter. */
interface ControlsView : Presenter {
    fun onMute()

    fun onSpeaker()

    fun onBluetoothClicked()

    fun onReject()

    fun onExit()

    /** Accept (incoming) or call again (outgoing). */
    fun restore()

    fun setStatusText(password: String)

    fun showMessage(pass: String)

    /** Volume up pressed; true when handled. */
    fun isActive(): Boolean

    /** Volume down pressed; true when handled. */
    fun isLocked(): Boolean
}
