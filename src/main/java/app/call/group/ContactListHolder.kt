/*
 * Supplies disposable lists. Each call returns a new empty list for one owner to collect
 * subscriptions into.
 */
package app.call.group

import io.reactivex.disposables.Disposable

object ContactListHolder : () -> ArrayList<Disposable> {
    override fun invoke() = ArrayList<Disposable>()
}
