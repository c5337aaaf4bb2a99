/*
 * Rx consumer that passes each boolean to the view's setBlockedState.
 */
package app.contact

import io.reactivex.functions.Consumer

class BooleanViewConsumerJ(private val view: ContactInfoView) : Consumer<Boolean> {

	override fun accept(value: Boolean) {
		view.setBlockedState(value)
	}
}
