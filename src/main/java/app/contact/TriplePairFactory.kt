package app.contact

import g.a.e0.e_2

object TriplePairFactory : e_2<Boolean, Boolean, Boolean, Triple<Boolean, Boolean, Boolean>> {

	override fun a(first: Boolean, second: Boolean, third: Boolean): Triple<Boolean, Boolean, Boolean> =
			Triple(first, second, third)
}
