package app.contact

import g.a.e0.g_2

object NonBlankStringFilterK : g_2<String> {

	override fun test(it: String): Boolean = !it.isBlank()
}
