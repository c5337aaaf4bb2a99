/*
 * Rx consumer passing each received long to the navigator's openEditProfile.
 */
package app.contact

import app.di.context2.Navigator
import io.reactivex.functions.Consumer

class LongConsumerR0(private val navigator: Navigator) : Consumer<Long> {

	override fun accept(value: Long) {
		navigator.openEditProfile(value)
	}
}
