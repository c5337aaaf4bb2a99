/*
 * Suspend function object that returns the chat title for the shared contact held in a
 * ChatShareState, looked up through the presenter's interactor.
 */
package app.di.feed.recycler

import app.audio.share.ChatShareState
import app.audio.share.ShareContact
import kotlinx.coroutines.CoroutineScope

class ShareConfirmDialogCoroutine(
  private val presenter: ShareChatListPresenter,
  private val state: ChatShareState
) : suspend (CoroutineScope) -> String {

  override suspend fun invoke(scope: CoroutineScope): String {
    // The state must be a ShareContact, or the cast throws ClassCastException.
    return (state as ShareContact).sharedContactId.let { presenter.interactor.getChatTitle(it) }
  }

}
