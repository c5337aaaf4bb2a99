/*
 * Compares each emitted chat id with the stored one: a differing or null id makes the view show
 * the stored chat, and an equal id hides it.
 */
package chat.members.presenter

import io.reactivex.functions.Consumer

class ChatIdChangeHandler(
  private val chatId: Long,
  private val presenter: ChatMembersPresenter2,
) : Consumer<Long> {

  override fun accept(nextChatId: Long?) {
    if(chatId != nextChatId) {
      presenter.view.showChat(chatId)
    } else {
      presenter.view.hideChat()
    }
  }

}
