/*
 * Rx consumer that passes each received string to the view's showCredentialHint.
 */
package app.contact

import io.reactivex.functions.Consumer

class ViewStringConsumerS(private val view: ContactInfoView) : Consumer<String> {

	override fun accept(p0: String) {
		view.showCredentialHint(p0)
	}
}
