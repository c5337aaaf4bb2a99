package app.contact

import g.a.e0.d_2

class ViewStringConsumerV(private val view: ContactInfoView) : d_2<String> {

	override fun accept(p0: String) {
		view.showCompany(p0)
	}
}
