/*
 * Forwards each emitted Boolean to the view's setCallEnabled, as an Rx Consumer.
 */
package app.chat.groupcall

import io.reactivex.functions.Consumer

class BooleanConsumer(val view: GroupChatView) : Consumer<Boolean> {

    override fun accept(isEnabled: Boolean) {
        view.setCallEnabled(isEnabled)
    }
}
