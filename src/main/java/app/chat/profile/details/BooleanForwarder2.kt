/*
 * Sends each emitted boolean through forward to set the view's notifications checked state.
 */
package app.chat.profile.details

import io.reactivex.functions.Consumer

class BooleanForwarder2(val view: BaseView) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        forward(t)
    }

    fun forward(value: Boolean) {
        view.setNotificationsChecked(value)
    }
}
