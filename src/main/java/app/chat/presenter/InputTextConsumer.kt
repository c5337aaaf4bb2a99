/*
 * Stream consumer that puts each received string into the view's input field.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer

class InputTextConsumer(
  private val view: MediaEditorView
) : Consumer<String> {
  override fun accept(it: String) {
    view.setInputText(it)
  }
}
