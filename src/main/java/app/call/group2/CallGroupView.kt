/*
 * Presenter contract for group members: state restore, attach, audio permission, mute and speaker
 * toggles, leave or end, and a one-shot member lookup by id.
 */
package app.call.group2

import android.os.Bundle
import app.base.Presenter
import app.call.group.member.CallMember
import io.reactivex.Single

interface CallGroupView : Presenter {

    fun restoreState(extras: Bundle)

    fun requestAudioPermission()

    fun attachView()

    fun toggleMute()

    fun toggleSpeaker()

    fun leaveCall()

    fun endCall()

    fun loadMember(id: Long): Single<CallMember>
}
