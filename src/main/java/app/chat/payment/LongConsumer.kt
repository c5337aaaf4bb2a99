/*
 * Rx consumer that forwards each emitted Long to the view's showContainer.
 */
package app.chat.payment

import io.reactivex.functions.Consumer

class LongConsumer(private val view: ChatSupportView) : Consumer<Long> {
    override fun accept(t: Long) { view.showContainer(t) }
}
