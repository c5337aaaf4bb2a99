package com.taldanex.features.call_screen.group.in_progress_call

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.call.group.member.CallMembersAdapter
import app.call.group2.CallGroupView
import app.call.group2.CallMembersView
import app.util.onClick
import com.taldanex.R

/** The group call screen while the call runs: the group's name, the members in the call, their time, mute, speaker, leave. */
class CallInProgressFragment : BaseFragment<CallGroupView>(), CallMembersView {

    lateinit var layoutManager: GridLayoutManager
    lateinit var adapter: CallMembersAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { presenter.restoreState(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_call_in_progress, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerCallMembers).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.imageMute).onClick(presenter::toggleMute)
        view.findViewById<View>(R.id.imageSpeaker).onClick(presenter::toggleSpeaker)
        view.findViewById<View>(R.id.imageReject).onClick(presenter::leaveCall)
        view.findViewById<View>(R.id.imageEndExit).onClick(presenter::endCall)
        view.findViewById<View>(R.id.imageRecall).onClick(presenter::requestAudioPermission)
        presenter.attachView()
    }

    private fun showStatus(status: Int, inProgress: Boolean) {
        requireView().findViewById<TextView>(R.id.textCallStatus).setText(status)
        requireView().findViewById<View>(R.id.includeCallInProgressPanel).visibility = if (inProgress) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.includeCallEndPanel).visibility = if (inProgress) View.GONE else View.VISIBLE
    }

    // the presenter's view states (0, 1, 2) as the group call's router sets them: running, outgoing, ended by an error

    override fun showIncoming() = showStatus(R.string.in_progress_call, true)

    override fun showOutgoing() = showStatus(R.string.outgoing_call, true)

    override fun showInProgress() = showStatus(R.string.ended_status, false)

    override fun showGroupName(name: String) {
        requireView().findViewById<TextView>(R.id.textGroupName).text = name
    }

    override fun showMute(applied: Boolean) {
        requireView().findViewById<ImageView>(R.id.imageMute)
            .setImageResource(if (applied) R.drawable.fillmicrophonemute_32_light else R.drawable.fillmicrophone_32_light)
    }

    override fun showSpeaker(applied: Boolean) {
        requireView().findViewById<ImageView>(R.id.imageSpeaker).isActivated = applied
    }

    override fun updateMemberIds(memberIds: ArrayList<Long>) {
        adapter.memberIds = memberIds
        adapter.notifyDataSetChanged()
    }

    /** The presenter reports the call's time here (milliseconds since it was established), at each tick and at the end. */
    override fun removeMember(memberId: Long) {
        val seconds = memberId / 1000
        requireView().findViewById<TextView>(R.id.textCallTimer).text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }
}
