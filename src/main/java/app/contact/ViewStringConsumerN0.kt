/*
 * Rx consumer that passes each received string to the view's showNote.
 */
package app.contact

import io.reactivex.functions.Consumer

class ViewStringConsumerN0(private val view: ContactInfoView) : Consumer<String> {

	override fun accept(p0: String) {
		view.showNote(p0)
	}
}
