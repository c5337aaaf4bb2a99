package app.contact

import app.di.context2.Navigator
import g.a.e0.d_2

class LongConsumerR0(private val navigator: Navigator) : d_2<Long> {

	override fun accept(value: Long) {
		navigator.navigateTo(value)
	}
}
