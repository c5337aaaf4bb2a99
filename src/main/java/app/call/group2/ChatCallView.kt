/*
 * Fragment view for a chat call: chat info, answer, decline and action controls, mute and speaker,
 * plus loading, reconnecting, retry and ended states.
 */
package app.call.group2

import app.base.FragmentView

interface ChatCallView : FragmentView {

    fun showChatInfo(chatInfo: ChatInfo)

    fun showAnswer()

    fun showDecline()

    fun showActions()

    fun setMuted(muted: Boolean)

    fun setSpeakerEnabled(enabled: Boolean)

    fun showLoading()

    fun showMuted()

    fun hideControls()

    fun showCallEnded()

    fun showReconnecting()

    fun showRetry()
}
