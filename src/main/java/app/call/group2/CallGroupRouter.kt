/*
 * Maps call events to screen states for the group call activity. onCallTypeChanged sets the
 * starting view-state code from the call direction, stores it in the presenter and asks the view
 * for the matching screen. onCallStateChanged then sends each new CallState to a handler chosen by
 * that stored code. When an incoming, incoming-push or outgoing call reaches Established, the
 * handler stores 2 (in progress), so later events take the in-progress path. setPresenter must be
 * called before either entry point.
 */
package app.call.group2

import app.chat.message.status.MessageStatus
import com.taldanex.apigen.enums.CallState
import com.taldanex.apigen.enums.CalledPartyReturnCode
import timber.log.Timber

class CallGroupRouter (private val view: CallGroupStateView)   {


    /**
     * Reading it before setPresenter throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: CallGroupStatePresenter


    fun setPresenter(callGroupPresenter: CallGroupPresenter) {
        this.presenter = callGroupPresenter
    }

    fun onCallTypeChanged(callType: MessageStatus) {
        // The stored code and the number passed to the view differ. For example, INCOMING stores 0
        // but shows incoming screen 2, while INCOMING_PUSH stores 3 and shows incoming screen 3.
        when (callType) {

            MessageStatus.OUTGOING -> {
                presenter.setViewState(1)
                view.showOutgoingState(0)
            }

            MessageStatus.INCOMING_PUSH -> {
                presenter.setViewState(3)
                view.showIncomingState(3)
            }

            MessageStatus.INCOMING -> {
                presenter.setViewState(0)
                view.showIncomingState(2)
            }

            MessageStatus.IN_PROGRESS -> {
                presenter.setViewState(2)
                view.showState(0)
            }

            MessageStatus.ENDED -> {
                // ENDED closes the call without storing a view state.
                presenter.closeCall()
            }

            // NOTHING only logs; no state or screen changes.
            MessageStatus.NOTHING -> Timber.e("CallType NOTHING!")

        }
    }

    fun onCallStateChanged(viewState: Int, newCallState: CallState, code: CalledPartyReturnCode) {
        // view state: 0 incoming, 1 outgoing, 2 in progress, 3 incoming push
        when (viewState) {

            0 -> {
                handleIncomingState(newCallState, code)
            }

            1 -> {
                handleOutgoingState(newCallState, code)
            }

            2 -> {
                handleInProgressState(newCallState, code)
            }

            3 -> {
                handleIncomingPushState(newCallState, code)
            }
            else -> {
                Timber.e("CallGroupViewState: ${viewState}")
            }
        }
    }

    private fun handleInProgressState(newCallState: CallState, code: CalledPartyReturnCode) {
        when (newCallState) {

            // NoConnection with NoError is a normal end and only finishes. Any other code first
            // shows in-progress screen 2, then finishes.
            CallState.NoConnection -> {
                when (code) {
                    CalledPartyReturnCode.NoError -> view.finishCall()
                    else -> {
                        view.showState(2)
                        view.finishCall()
                        Timber.e("onOutgoingCallStateChanged no logic in state: $newCallState with code: $code")
                    }
                }
            }


            CallState.Establishing -> {
                Timber.e("Establishing in onInProgressCallStateChanged no logic! ")
            }

            // These states are only logged; the screen stays as it is.
            CallState.OnHold, CallState.IncomingAfterReconnect, CallState.OutgoingAfterReconnect, CallState.Reconnecting  -> {
                Timber.e("onIncomingCallStateChanged no logic in state: $newCallState")
            }


            else -> Unit
        }
    }

    private fun handleIncomingState(newCallState: CallState, code: CalledPartyReturnCode) {
        when (newCallState) {


            // Same split as in progress, but the failure screen is incoming state 4.
            CallState.NoConnection -> {
                when (code) {
                    CalledPartyReturnCode.NoError -> view.finishCall()
                    else -> {
                        view.showIncomingState(4)
                        view.finishCall()
                        Timber.e("onOutgoingCallStateChanged no logic in state: $newCallState with code: $code")
                    }
                }
            }

            CallState.Establishing -> {
                view.showIncomingState(2)
            }

            // Storing 2 routes the next event through handleInProgressState. There a repeated
            // Established falls to the else branch and is ignored.
            CallState.Established -> {
                presenter.setViewState(2)
                view.showState(0)
            }

            CallState.OnHold, CallState.IncomingAfterReconnect, CallState.OutgoingAfterReconnect, CallState.Reconnecting -> {
                Timber.e("onIncomingCallStateChanged no logic in state: $newCallState")
            }

            else -> Unit
        }
    }


    /**
     * code is not read in this handler.
     */
    private fun handleIncomingPushState(newCallState: CallState, code: CalledPartyReturnCode) {
        when (newCallState) {

            // Unlike the other handlers, NoConnection here finishes whatever the return code, with
            // no failure screen.
            CallState.NoConnection ->{
                view.finishCall()
            }

            CallState.Establishing -> {
                view.showIncomingState(2)
            }

            CallState.Established -> {
                presenter.setViewState(2)
                view.showState(0)
            }

            CallState.OnHold, CallState.IncomingAfterReconnect, CallState.OutgoingAfterReconnect, CallState.Reconnecting -> {
                Timber.e("onOutgoingCallStateChanged no logic in state: $newCallState")
            }

            else -> Unit
        }
    }

    private fun handleOutgoingState(newCallState: CallState, code: CalledPartyReturnCode) {
        when (newCallState) {

            CallState.NoConnection -> {
                when (code) {
                    CalledPartyReturnCode.NoError -> view.finishCall()
                    else -> {
                        view.showOutgoingState(4)
                        view.finishCall()
                        Timber.e("onOutgoingCallStateChanged no logic in state: $newCallState with code: $code")
                    }
                }
            }

            // On an outgoing call, Establishing shows outgoing screen 1, while the incoming
            // handlers show incoming screen 2 for the same state.
            CallState.Establishing -> {
                view.showOutgoingState(1)
            }

            CallState.Established -> {
                presenter.setViewState(2)
                view.showState(0)
            }

            CallState.OnHold, CallState.IncomingAfterReconnect, CallState.OutgoingAfterReconnect, CallState.Reconnecting -> {
                Timber.e("onOutgoingCallStateChanged no logic in state: $newCallState")
            }

            else -> Unit
        }
    }



}
