/*
 * Data contract behind the forward-chat screen, mixing RxJava with coroutines: it loads and
 * observes chats and unread counts, tracks chat selection and the search query, and sends or
 * cancels the forward. Selection changes arrive as a SharedFlow of subscriptions, while most
 * actions report completion as Completables.
 */
package app.di.feed.recycler

import app.audio.share.ChatShareState
import app.base.Interactor
import app.chat.message.ChatListItem
import app.chat.model.AccountSubscription2
import app.chat.model.ChatEventBase
import app.chat.model.CoreChatTypeInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.SharedFlow

interface ForwardChatViewModel : Interactor {
    val state: ChatShareState
    fun getChatItems(): Single<List<ChatListItem>>
    fun observeForwardChats(): Observable<ChatListItem>
    fun observeUnreadCount(): Observable<Long>
    fun refreshChats(): Completable
    /**
     * This method suspends, so unlike the Rx methods it must be called from a coroutine.
     */
    suspend fun loadSubscription(): AccountSubscription2

    fun selectChat(itemId: Long): Completable
    fun setSelectAll(value: Boolean)
    fun getSearchQuery(): String
    fun clearSelection(): Completable
    fun observeSelection(): SharedFlow<AccountSubscription2>
    fun hasSelection(): Boolean

    fun loadRecipients(): Single<ChatEventBase>
    fun getChatTitle(chatId: Long): String
    fun loadChatDetails(chatId: Long): Single<CoreChatTypeInfo>
    fun sendForward(): Completable
    fun cancelForward(): Completable
}
