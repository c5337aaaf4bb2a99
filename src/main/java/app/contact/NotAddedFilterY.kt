package app.contact

import g.a.e0.g_2

object NotAddedFilterY : g_2<Boolean> {

	override fun test(isAdded: Boolean): Boolean = !isAdded
}
