package app.contact

import g.a.e0.d_2

class BooleanViewConsumerL0(private val view: ContactInfoView) : d_2<Boolean> {

	override fun accept(value: Boolean) {
		view.setBlockedState(value)
	}
}
