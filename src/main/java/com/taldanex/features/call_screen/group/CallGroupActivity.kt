/*
 * Shows a group call screen, swapping outgoing, incoming and in-progress fragments as the
 * presenter reports states through the CallGroupStateView callbacks. Each show method stores the
 * state integer in a Bundle under its own key. Then showFragment resolves the fragment by tag from
 * the injected Lazy providers and replaces the container with a fade. The lateinit providers and
 * fragmentManager must be assigned before any show call.
 */
package com.taldanex.features.call_screen.group

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.BaseActivity
import app.call.group2.CallGroupStatePresenter
import app.call.group2.CallGroupStateView
import app.call.incoming.IncomingCallFragment
import com.taldanex.R
import com.taldanex.features.call_screen.group.in_progress_call.CallInProgressFragment
import com.taldanex.features.call_screen.group.outgoing_call.CallOutgoingFragment
import dagger.Lazy

class CallGroupActivity :
        BaseActivity<CallGroupStatePresenter>(),
        CallGroupStateView {

    /**
     * Lazy defers creating each fragment until its state is first shown, and hands back that same
     * instance on later calls.
     */
    lateinit var incomingFragment: Lazy<IncomingCallFragment>

    lateinit var inProgressFragment: Lazy<CallInProgressFragment>

    lateinit var outgoingFragment: Lazy<CallOutgoingFragment>

    lateinit var fragmentManager: FragmentManager

    override val layoutResId: Int = R.layout.activity_call_group

    override fun finishCall() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureWindowFlags()
    }

    /**
     * Keeps the display awake and lets the call appear and wake the device over the lock screen.
     */
    fun configureWindowFlags() {
        window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }

    override fun showOutgoingState(state: Int) {
        val args = Bundle().apply {
            putInt("call_outgoing_view_state", state)
        }
        showFragment("outgoing_fragment", args)
    }

    override fun showIncomingState(state: Int) {
        val args = Bundle().apply {
            putInt("call_incoming_view_state", state)
        }
        showFragment("incoming_fragment", args)
    }

    override fun showState(state: Int) {
        val args = Bundle().apply {
            putInt("call_progress_view_state", state)
        }
        showFragment("in_progress_fragment", args)
    }

    override fun canRunWithoutCore(): Boolean = true

    /**
     * The tag both selects the fragment and names it in the FragmentManager. The transaction is
     * committed asynchronously and adds no back stack entry, so Back does not restore an earlier
     * state.
     */
    private fun showFragment(tag: String, args: Bundle) {
        val fragment = getFragmentByTag(tag)
        fragment.arguments = args
        fragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        android.R.anim.fade_in,
                        android.R.anim.fade_out
                )
                .replace(
                        R.id.frameContainer,
                        fragment,
                        tag
                ).commit()
    }

    private fun getFragmentByTag(tag: String): Fragment {
        // Only the three tags passed by the show methods are mapped, and any other tag fails fast
        // with IllegalStateException.
        return when (tag) {
            "outgoing_fragment" -> outgoingFragment.get()
            "in_progress_fragment" -> inProgressFragment.get()
            "incoming_fragment" -> incomingFragment.get()
            else -> throw IllegalStateException()
        }
    }

}
