/*
 * Declares what a contact details screen needs from its data layer, mostly as RxJava Single,
 * Completable or Observable sources so that callers choose the threads. A contact is selected
 * first with setId, and a chat with setChatId. Most other queries and actions then work on that
 * contact or on the active chat. Billing is exposed separately, through a plain flag, a suspend
 * call and a SharedFlow of subscription updates.
 */
package app.contact

import android.graphics.Bitmap
import app.base.Interactor
import app.audio.share.ChatShareState
import app.chat.model.AccountSubscription
import app.chat.model.OpenSingleChatResult
import app.core.contact.ContactEdited
import app.core.contact.ContactUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.SharedFlow

interface ContactInfoInteractor : Interactor {
    fun setId(contactId: Long): Completable

    fun getCompany(): Single<String>

    fun signalChatMuteChanged(): Observable<Boolean>

    fun observeContactAdded(): Observable<Long>

    fun setChatMuted(isMute: Boolean): Completable

    fun hasAnotherCall(): Single<Boolean>

    fun observeContactProfileChanges(): Observable<ContactUpdate>

    fun observeCredentialChanges(): Observable<ContactEdited>

    fun isMyContact(): Single<Boolean>

    fun observeContactRemoved(): Observable<Long>

    fun isBlocked(): Single<Boolean>

    fun changeBlock(isBlock: Boolean): Completable

    fun makeCall(): Completable

    fun getCredentialWithoutPermissionContacts(): Single<String>

    fun setChatId(chatId: Long): Completable

    fun isChatMuted(): Single<Boolean>

    /**
     * Resolves the one-to-one chat for the selected contact, and its result type tells success
     * apart from network, id or local database errors.
     */
    fun getChatId(): Single<OpenSingleChatResult>

    fun removeContact(): Completable

    fun getCredential(): Single<String>

    fun setBillingEnabled(enabled: Boolean)

    fun isBillingEnabled(): Boolean

    fun observeBillingUpdates(): SharedFlow<AccountSubscription>

    fun shareContact(shareContact: ChatShareState)

    fun getId(): Single<Long>

    fun getName(): Single<String>

    suspend fun getBillingStatus(): AccountSubscription

    fun addContact(): Single<Boolean>

    fun isInContacts(): Single<Boolean>

    fun getAvatar(): Single<Bitmap>
}
