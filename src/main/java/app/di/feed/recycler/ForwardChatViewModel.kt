package app.di.feed.recycler

import app.audio.state.ChatShareState
import app.base.Interactor
import app.chat.message.ChatListItem
import app.chat.model.AccountSubscription2
import app.chat.model.ChatEventBase
import app.chat.model.CoreChatTypeInfo
import g.a.b_2
import g.a.q
import g.a.w
import j.a.w2.m_2

interface ForwardChatViewModel : Interactor {
    val state: ChatShareState
    fun getChatItems(): w<List<ChatListItem>>
    fun observeForwardChats(): q<ChatListItem>
    fun observeUnreadCount(): q<Long>
    fun refreshChats(): b_2
    suspend fun loadSubscription(): AccountSubscription2

    fun selectChat(itemId: Long): b_2
    fun setSelectAll(value: Boolean)
    fun getSearchQuery(): String
    fun clearSelection(): b_2
    fun observeSelection(): m_2<AccountSubscription2>
    fun hasSelection(): Boolean

    fun loadRecipients(): w<ChatEventBase>
    fun getChatTitle(chatId: Long): String
    fun loadChatDetails(chatId: Long): w<CoreChatTypeInfo>
    fun sendForward(): b_2
    fun cancelForward(): b_2
}
