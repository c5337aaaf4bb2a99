package e.a.m.c.callview

/** What the call service shows of a call outside the call screens (the call bubble): its state and duration. */
interface CallView {
    fun onServiceCreated()
    fun onServiceDestroyed()
    fun onIncoming()
    fun onIncomingPush()
    fun onOutgoing()
    fun onWaiting()
    fun onInProgress()
    fun updateDuration(time: Long)
}
