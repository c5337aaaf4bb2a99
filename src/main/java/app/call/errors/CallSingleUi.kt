/*
 * Declares the display contract for the single-call screen, extending SecureView. Most methods are
 * parameterless show calls for call phases, header parts, buttons and errors. The rest pass data
 * in, such as a CallStatus, a chat id, an avatar Bitmap, title and status text, and boolean
 * speaker, mute, control and visibility states.
 */
package app.call.errors

import android.graphics.Bitmap
import app.base.SecureView
import app.call.model.CallStatus

interface CallSingleUi : SecureView {

    fun showCallState(callStatus: CallStatus)

    fun showChatId(chatId: Long)

    fun showCallEnded()

    fun showVolume()

    fun showSpeakerOn()

    fun showMuteOn()

    fun showAvatar()

    fun showRinging()

    fun showConnecting()

    fun showEstablished()

    fun showIncoming()

    fun setAvatar(port: Bitmap)

    fun showHeader()

    fun setSpeakerState(speakerOn: Boolean)

    fun showLoading()

    fun setMuteState(mute: Boolean)

    fun showPinDialog()

    fun setControlsState(controlsHidden: Boolean, loadingEnabled: Boolean)

    fun showTimer()

    fun showButtons()

    fun hideLoading()

    fun showNetworkError()

    fun showUnknownUser()

    fun showContactName()

    fun showDuration()

    fun setVisibility(controlsVisible: Boolean, filterListener: Boolean)

    fun showHangUp()

    fun showPasswordError()

    fun showAnswer()

    fun showReject()

    fun showWrongPassword()

    fun showRetry()

    fun showClosed()

    fun showTitle(title: String)

    fun showSubtitle()

    fun showStatus(status: String)
}
