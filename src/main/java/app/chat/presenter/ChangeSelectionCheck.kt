/*
 * Reports whether a selection change may proceed: true only when the interactor's page size is
 * exactly 20 and the given message is not yet selected.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import kotlinx.coroutines.CoroutineScope

class ChangeSelectionCheck(
  private val presenter: ChatPresenter<*, *>,
  private val message: Message2
) : suspend (CoroutineScope) -> Boolean {
  /**
   * For example, page size 20 with an unselected message gives true; page size 30 gives false
   * without checking the selection.
   */
  override suspend operator fun invoke(scope: CoroutineScope): Boolean =
    presenter.interactor.pageSize == 20 &&
        !presenter.interactor.hasSelection(message)
}
