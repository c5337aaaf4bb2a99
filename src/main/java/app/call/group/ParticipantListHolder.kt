/*
 * Supplies call event listener lists. Each call returns a new empty list.
 */
package app.call.group

object ParticipantListHolder : () -> ArrayList<CallEventListener> {
    override fun invoke() = ArrayList<CallEventListener>()
}
