/*
 * Stream consumer that sends each received message list to the view for display.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import io.reactivex.functions.Consumer

class HistoryListConsumer(
  private val view: MediaEditorView
) : Consumer<List<Message2>> {
  override fun accept(it: List<Message2>) {
    // The list is shown as received, empty or not.
    view.showMessages(it)
  }
}
