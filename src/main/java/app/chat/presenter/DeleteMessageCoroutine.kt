/*
 * Suspend action that asks the interactor to delete a thread if it is empty, using one message id.
 */
package app.chat.presenter

import kotlinx.coroutines.CoroutineScope

class DeleteMessageCoroutine(
  private val presenter: ChatPresenter<*, *>,
  private val messageId: Long
) : suspend (CoroutineScope) -> Unit {
  override suspend operator fun invoke(scope: CoroutineScope) {
    // The id is wrapped in a new one-element mutable list, for example 42 becomes [42].
    presenter.interactor.deleteThreadIfEmpty(mutableListOf(messageId))
  }
}
