/*
 * Data and action contract behind the share contact list: the presenter stores the chosen contact
 * and subscription status here, reads the current ChatShareState, loads contacts as RxJava
 * Singles, observes subscription changes as a coroutine Flow and triggers chat opening, forwarding
 * and sharing.
 */
package app.share.chatlist.view

import app.audio.share.ChatShareState
import app.base.Interactor
import app.chat.model.AccountSubscription
import app.chat.model.OpenSingleChatResult
import app.chat.message.SimpleContactListItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ShareContactListInteractor : Interactor {
    fun executeOpenSingleChat(): Observable<OpenSingleChatResult>
    /**
     * The presenter calls this on each contact tap; executeOpenSingleChat takes no id of its own.
     */
    fun setContactId(contactId: Long)
    fun getState(): ChatShareState
    fun setAccountSubscription(isActive: Boolean)
    fun isSubscribeActive(): Boolean
    fun getAccountSubscriptionFlow(): Flow<AccountSubscription>
    suspend fun fetchAccountSubscription(): AccountSubscription
    /**
     * Receives how many contacts are already loaded.
     */
    fun getMoreContactList(loadedContactCount: Int): Single<List<SimpleContactListItem>>
    fun getContactsList(): Single<List<SimpleContactListItem>>
    /**
     * The Pair's second value is the shared contact's display name.
     */
    fun getContact(contactId: Long): Single<Pair<SimpleContactListItem, String>>
    fun getContacts(): Single<List<SimpleContactListItem>>
    fun forwardMessage()
    fun forwardFile(): Completable
    fun shareContact()
}
