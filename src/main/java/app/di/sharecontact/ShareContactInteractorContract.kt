/*
 * Contract for the share-contact data source; getChatContactName and getShareContactId read the
 * values stored through setChatId and setShareContactId.
 */
package app.di.sharecontact

import app.base.Interactor
import app.chat.message.SimpleContactListItem
import io.reactivex.Completable
import io.reactivex.Single

interface ShareContactInteractorContract : Interactor {

    fun setChatId(chatId: Long): Completable

    fun getContacts(): Single<MutableList<SimpleContactListItem>>

    fun getContact(contactId: Long): Single<SimpleContactListItem>

    fun setShareContactId(contactId: Long): Completable

    fun getChatContactName(): Single<String>

    fun getShareContactId(): Single<Long>

}
