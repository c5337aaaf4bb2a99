/*
 * Data operations for contact search: logging an analytics event, sending a search request whose
 * outcome arrives on a separate result stream, and loading the found contact.
 */
package app.addcontact

import app.base.Interactor
import com.taldanex.apigen.enums.SearchContactResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ContactInteractor : Interactor {

    fun addAnalyticsEventInviteFriend() : Completable

    fun onContactSearchResult(): Observable<SearchContactResult>

    fun findContact(credential: String) : Completable

    fun getContact(): Single<Contact>

}
