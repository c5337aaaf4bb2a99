/*
 * Rx consumer that passes each emitted string to the view as the chat name.
 */
package app.chat.profile.details

import io.reactivex.functions.Consumer

class StringForwarder1(val view: BaseView) : Consumer<String> {
    override fun accept(t: String) {
        view.showChatName(t)
    }
}
