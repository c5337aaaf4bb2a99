/*
 * Forwards each emitted integer to the view's notifyMessageChanged call.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer

class IntConsumer(private val view: MediaEditorView) :
    Consumer<Int> {
    override fun accept(t: Int) {
        view.notifyMessageChanged(t)
    }

}
