/*
 * Finishes a forward of selected messages: it leaves selection mode, marks forward as pressed,
 * then registers a share and stops the chat service with the same ids.
 */
package app.chat.presenter

import app.audio.share.ShareMessage
import io.reactivex.functions.Consumer

class SelectionApplier(
  private val finalMessages: MutableList<Long>,
  private val presenter: ChatPresenter<*, *>
) : Consumer<Pair<Any?, Boolean>> {
  override fun accept(pair: Pair<Any?, Boolean>) {
    // Only the Boolean half of the pair is read; the first value is ignored.
    val isFrowend = pair.second
    // Reverses the shared list in place, so [1, 2, 3] becomes [3, 2, 1], and a second call would
    // restore [1, 2, 3].
    finalMessages.reverse()
    presenter.view.exitSelectionMode()
    presenter.isForwardPressed = true
    presenter.interactor.registerListener(
      ShareMessage(
        finalMessages.toLongArray(),
        isFrowend
      )
    )
    presenter.navigator.stopChatService(
      finalMessages.toLongArray(),
      isFrowend
    )
  }
}
