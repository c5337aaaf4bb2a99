/*
 * Rx consumer forwarding every received boolean to the view's setBlockedState.
 */
package app.contact

import io.reactivex.functions.Consumer

class BooleanViewConsumerL0(private val view: ContactInfoView) : Consumer<Boolean> {

	override fun accept(value: Boolean) {
		view.setBlockedState(value)
	}
}
