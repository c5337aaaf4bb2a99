/*
 * Rx predicate that rejects "" and "  " and accepts any other string.
 */
package app.contact

import io.reactivex.functions.Predicate

object NonBlankStringFilterU : Predicate<String> {

	override fun test(it: String): Boolean = !it.isBlank()
}
