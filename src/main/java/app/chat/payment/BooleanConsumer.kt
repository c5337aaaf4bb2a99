/*
 * Rx consumer that enables or disables the view's input per emitted value.
 */
package app.chat.payment

import io.reactivex.functions.Consumer

class BooleanConsumer(private val view: ChatSupportView) : Consumer<Boolean> {
    override fun accept(t: Boolean) { view.setInputEnabled(t) }
}
