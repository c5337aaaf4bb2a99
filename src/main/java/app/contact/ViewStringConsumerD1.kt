/*
 * Rx consumer that passes each received string to the view's showName.
 */
package app.contact

import io.reactivex.functions.Consumer

class ViewStringConsumerD1(private val view: ContactInfoView) : Consumer<String> {

	override fun accept(p0: String) {
		view.showName(p0)
	}
}
