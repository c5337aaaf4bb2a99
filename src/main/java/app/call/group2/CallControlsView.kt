/*
 * Presenter contract for call controls: mute, speaker, member list, end button, audio permission
 * and state restore.
 */
package app.call.group2

import android.os.Bundle
import app.base.Presenter

interface CallControlsView : Presenter {

    fun restoreState(arguments: Bundle)

    fun toggleMute()

    fun toggleSpeaker()

    fun showMembers()

    fun attachView()

    fun requestAudioPermission()

    fun showEndButton()
}
