/*
 * Declares what the import screen needs from the data layer: reading and watching import state,
 * toggling the contact-sync preference, checking whether the account is online, and reading,
 * serializing and uploading address-book contacts. Asynchronous results are returned as RxJava
 * streams.
 */
package app.accountimport.presenter

import app.base.Interactor
import app.chat.message.ProgressOrResult
import app.chat.signals.ImportData
import app.core.contact.ContactForCore
import io.reactivex.Completable
import io.reactivex.Observable

interface ImportDataGateway : Interactor {

    fun isSyncEnabled(): Boolean

    fun getCurrentState(): Observable<ImportData>

    fun signalCurrentContactsCountChanged(): Observable<ImportData>

    fun signalCurrentMessagesCountChanged(): Observable<ImportData>

    fun setSyncEnabled(enabled: Boolean)

    fun retryImportData(): Completable

    fun isAccountOnline(): Observable<Boolean>

    fun buildContactsString(contacts: List<ContactForCore>): String

    fun signalCurrentState(): Observable<ImportData>

    fun signalLocalContacts(): Observable<ProgressOrResult<MutableList<ContactForCore>>>

    fun sendImportContactsFromAddressBook(contactsCount: Int, contactsString: String): Observable<Boolean>

    fun startImport()
}
