/*
 * Rx consumer that passes each received string to the view's showEmail.
 */
package app.contact

import io.reactivex.functions.Consumer

class ViewStringConsumerB1(private val view: ContactInfoView) : Consumer<String> {

	override fun accept(p0: String) {
		view.showEmail(p0)
	}
}
