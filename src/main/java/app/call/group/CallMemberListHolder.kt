/*
 * Supplies call member tick listener lists. Each call returns a new empty list, so callers never
 * share one.
 */
package app.call.group

import app.call.group.member.Ticker

object CallMemberListHolder : () -> ArrayList<Ticker.TickListener> {
    override fun invoke() = ArrayList<Ticker.TickListener>()
}
