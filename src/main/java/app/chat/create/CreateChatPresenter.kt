/*
 * Declares the contact and selection operations behind chat creation as Rx streams: loading
 * contacts, toggling a selection against a size limit set by chat type, clearing it, reading
 * selected ids and counts, and opening a single chat. getContacts, setChatType and getChatType are
 * synchronous.
 */
package app.chat.create

import app.base.Interactor
import app.chat.message.SimpleContactListItem
import app.chat.model.CoreChatType
import app.chat.model.OpenSingleChatResult
import io.reactivex.Observable
import io.reactivex.Single

interface CreateChatPresenter: Interactor {

    fun executeOpenSingleChat(contactId: Long): Single<OpenSingleChatResult>
    fun getContactList(): Observable<List<SimpleContactListItem>>
    fun setChatType(chatType: CoreChatType)
    fun getChatType(): CoreChatType
    fun checkSelectContact(contactId: Long, chatType: CoreChatType): Single<SelectContactResult>
    fun clearCheckedContacts(): Single<List<SimpleContactListItem>>
    fun signalCheckedContactsSize(chatType: CoreChatType): Observable<Pair<Int, Int>>
    fun getMoreContactList(count: Int): Single<List<SimpleContactListItem>>
    fun getCheckedContactIds(): Single<LongArray>
    fun getContacts(): List<SimpleContactListItem>

}
