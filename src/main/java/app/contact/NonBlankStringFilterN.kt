/*
 * Rx predicate that drops empty and whitespace-only strings and passes the rest.
 */
package app.contact

import io.reactivex.functions.Predicate

object NonBlankStringFilterN : Predicate<String> {

	override fun test(it: String): Boolean = !it.isBlank()
}
