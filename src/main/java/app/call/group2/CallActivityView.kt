/*
 * Presenter contract for a call screen: restore arguments, attach the view, request audio
 * permission, and show ringing, connecting, status and caller name.
 */
package app.call.group2

import android.os.Bundle
import app.base.Presenter

interface CallActivityView : Presenter {

    fun restoreState(arguments: Bundle)

    fun showRinging()

    fun hangUp()

    fun showStatus(status: String)

    fun attachView()

    fun showCallStatus()

    fun showName(name: String)
    fun requestAudioPermission()

    fun showConnecting()
}
