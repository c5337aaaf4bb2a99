/*
 * Rx predicate that inverts its input, passing only when isAdded is false.
 */
package app.contact

import io.reactivex.functions.Predicate

object NotAddedFilterY : Predicate<Boolean> {

	override fun test(isAdded: Boolean): Boolean = !isAdded
}
