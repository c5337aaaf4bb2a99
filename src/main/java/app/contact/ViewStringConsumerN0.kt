package app.contact

import g.a.e0.d_2

class ViewStringConsumerN0(private val view: ContactInfoView) : d_2<String> {

	override fun accept(p0: String) {
		view.showEmail(p0)
	}
}
