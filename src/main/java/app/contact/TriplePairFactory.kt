/*
 * Rx Function3 that packs three booleans into a Triple in argument order, so (true, false, true)
 * becomes Triple(true, false, true).
 */
package app.contact

import io.reactivex.functions.Function3

object TriplePairFactory : Function3<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>> {

	override fun apply(first: Boolean, second: Boolean, third: Boolean): Triple<Boolean, Boolean, Boolean> =
			Triple(first, second, third)
}
