/*
 * Supplies call tickers. Each invocation constructs a new Ticker, so no two callers share one.
 */
package app.call.group

import app.call.group.member.Ticker

object CallStateHolder : () -> Ticker {
    override fun invoke() = Ticker()
}
