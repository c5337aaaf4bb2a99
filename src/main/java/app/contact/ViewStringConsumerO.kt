/*
 * Rx consumer that forwards every received string to the view's showCompany.
 */
package app.contact

import io.reactivex.functions.Consumer

class ViewStringConsumerO(private val view: ContactInfoView) : Consumer<String> {

	override fun accept(p0: String) {
		view.showCompany(p0)
	}
}
