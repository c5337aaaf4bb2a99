/*
 * Rx consumer that passes each received string to the view's showAvatarUrl.
 */
package app.contact

import io.reactivex.functions.Consumer

class ViewStringConsumerP0(private val view: ContactInfoView) : Consumer<String> {

	override fun accept(p0: String) {
		view.showAvatarUrl(p0)
	}
}
