/*
 * Fragment view for a call overlay that shows title, avatar, mute and speaker flags, hold and
 * outgoing states and call failure, and can hide its controls.
 */
package app.call.group2

import android.graphics.Bitmap
import app.base.FragmentView

interface CallOverlayView : FragmentView {

    fun showTitle(title: String)

    fun showSpeaker(applied: Boolean)

    fun hideControls()

    fun showHold()

    fun showOutgoing()

    fun showSpeakerOn()

    fun showAvatar(avatar: Bitmap)

    fun showMute(applied: Boolean)

    fun showCallFailed()
}
