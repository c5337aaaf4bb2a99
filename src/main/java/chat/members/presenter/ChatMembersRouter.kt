/*
 * Navigation actions the members screen can request, from opening chats, profiles and calls to
 * alerts and closing.
 */
package chat.members.presenter

import app.base.Presenter

interface ChatMembersRouter : Presenter {
    fun openChatWithContact(contactId: Long)
    fun openContactProfile(contactId: Long)
    fun finishScreen()
    fun openCallScreen(chatId: Long)
    fun startCall()
    fun showAlert()
    fun showContact(contactId: Long)
    fun showNoConnection()
    fun navigateToChat(chatId: Long)
    fun closeScreen()
}
