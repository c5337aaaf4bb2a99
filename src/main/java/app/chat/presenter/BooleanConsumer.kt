/*
 * Forwards each emitted boolean to the view as grid visibility.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer

class BooleanConsumer(private val view: MediaEditorView) :
    Consumer<Boolean> {
    override fun accept(t: Boolean) {
        view.setGridVisible(t)
    }

}
