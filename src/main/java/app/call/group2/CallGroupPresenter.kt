/*
 * Drives the group call activity's state. On resume it hides the floating overlay, registers
 * itself with the router and as call listener, then lets the router choose the starting view state
 * from the call direction. Later call-state changes go to the router together with the current
 * viewState, which the router updates through setViewState. On pause the overlay is shown again
 * and the listener is removed.
 */
package app.call.group2

import app.base.Interactor
import app.base.BasePresenter
import app.call.groupoverlay.GroupCallOverlay
import app.core.call.CallController
import app.call.group.CallEventListener
import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.CalledPartyReturnCode
import javax.inject.Inject

class CallGroupPresenter : BasePresenter<CallGroupStateView, Interactor>(), CallGroupStatePresenter, CallEventListener {


    @Inject
    lateinit var callGroupRouter: CallGroupRouter

    @Inject
    lateinit var callView: GroupCallOverlay

    @Inject
    lateinit var callController: CallController

    /**
     * Same codes the router uses: 0 incoming, 1 outgoing, 2 in progress, 3 incoming push.
     */
    private var viewState = 0

    override fun setViewState(viewState: Int) {
        this.viewState = viewState
    }

    override fun onViewPaused() {
        callView.show()
        callController.removeCallListener(this)
    }

    override fun onCallReady() {
        super.onCallReady()
    }

    override fun closeCall() {
        view.finishCall()
    }

    override fun onCallStateChanged(newState: CallState, code: CalledPartyReturnCode) {
        callGroupRouter.onCallStateChanged(viewState, newState, code)
    }

    override fun onViewResumed() {
        callView.hide()
        // Must come before onCallTypeChanged, which calls setViewState on the router's lateinit
        // presenter.
        callGroupRouter.setPresenter(this)
        callController.addCallListener(this)
        val callType = callController.getCallDirection()
        callGroupRouter.onCallTypeChanged(callType)

    }


}
