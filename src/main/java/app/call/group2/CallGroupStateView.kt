/*
 * Screen the router drives: numbered in-progress, incoming and outgoing states, plus finishing the
 * call.
 */
package app.call.group2

import app.base.SecureView

interface CallGroupStateView : SecureView {

    fun showState(viewState: Int)

    fun showIncomingState(state: Int)

    fun showOutgoingState(state: Int)

    fun finishCall()
}
