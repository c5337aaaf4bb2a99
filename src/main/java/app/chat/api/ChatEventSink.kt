package app.chat.api

import app.core.service.CoreStatus

/**
 * Defines a contract for handling chat-related events and changes in the chat state.
 * Implementations of this interface can be used to process lifecycle callbacks and updates.
 */
interface ChatEventSink {
    fun onStart()
    fun onSettingChanged(userId: String, key: String)
    /**
     * chatId is a Long here and in onChatUpdated, but a String in onMessageEdited and
     * onMessageDeleted.
     */
    fun onChatCreated(chatId: Long, participants: String, operatorId: String)
    fun onListUpdated(scope: String, operatorId: String)
    /**
     * Receives the core session state each time it changes.
     */
    fun onSessionChanged(state: CoreStatus)
    fun onPreferenceChanged(participants: String, operatorId: String)
    fun onChatUpdated(chatId: Long, participants: String, joined: String)
    fun onSync()
    fun onOnlineChanged(isOnline: Boolean)
    fun onStop()
    fun onChatRemoved(chatId: Long, participants: String, operatorId: String)
    fun onMessageEdited(messageId: Long, senderId: String, chatId: String)
    fun onMessageDeleted(messageId: Long, senderId: String, chatId: String)
}
