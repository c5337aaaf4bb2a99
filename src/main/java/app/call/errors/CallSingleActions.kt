/*
 * Declares the presenter-side operations for a single call screen as a Presenter extension: two
 * boolean queries for mute and speaker state, a dispatcher taking a CallAction, and commands for
 * call control and for showing errors and messages.
 */
package app.call.errors

import app.base.Presenter
import app.call.model.CallAction

interface CallSingleActions : Presenter {

    fun isMuted(): Boolean

    fun hangUpCall()

    fun showKeypad()

    fun acceptIncomingCall()

    fun showCallControls()

    fun muteCall()

    fun startRinging()

    fun dismissCallUi()

    fun refreshCallState()

    fun showSpeakerState()

    fun finishCall()

    fun showError(errorText: String)

    fun showMessage(messageText: String)

    fun handleCallAction(callAction: CallAction)

    fun isSpeakerOn(): Boolean
}
