/*
 * Suspend function object that fetches every current selection from the presenter's interactor and
 * returns them as a list.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import kotlinx.coroutines.CoroutineScope

class ChangeSelectionLoader(
  private val presenter: ChatPresenter<*, *>
) : suspend (CoroutineScope) -> List<Message2> {
  /**
   * The scope argument is not used; the result comes straight from the interactor.
   */
  override suspend operator fun invoke(scope: CoroutineScope): List<Message2> =
    presenter.interactor.getAllSelections()
}
