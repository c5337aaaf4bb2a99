/*
 * Stream consumer that shows each received Long on the view as the voice time.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer

class LongValueConsumer(
  private val view: MediaEditorView
) : Consumer<Long> {
  override fun accept(it: Long) {
    view.showVoiceTime(it)
  }
}
