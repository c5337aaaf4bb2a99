/*
 * Suspend action bound to one message that runs the interactor's gallery check for it and returns
 * Unit.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import kotlinx.coroutines.CoroutineScope

class ChangeSelectionSelect(
  private val presenter: ChatPresenter<*, *>,
  private val message: Message2
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // Whatever this call returns is dropped.
    presenter.interactor.isGalleryEnabled(message)
  }
}
