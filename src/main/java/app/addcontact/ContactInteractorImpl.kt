/*
 * Implements contact search on top of injected repositories and the gateway. findContact only
 * sends the request, and onContactSearchResult maps the repository's stream to its result enum.
 * getContact loads the current contact and attaches its small avatar. Each operation is wrapped in
 * fromCallable or a stream, so nothing runs until someone subscribes.
 */
package app.addcontact

import app.analytics.events.AnalyticsEventSink
import app.analytics.events.AnalyticsEventKind
import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import com.taldanex.apigen.enums.SearchContactResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import org.json.JSONObject

class ContactInteractorImpl : BaseInteractor(),
    ContactInteractor {

    @Inject
    lateinit var contactProfileRepository: ContactProfileRepository

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var analyticsRepository: AnalyticsEventSink

    override fun addAnalyticsEventInviteFriend(): Completable {
        return Completable.fromCallable {
            // The event payload is a JSON string naming the screen the invite came from.
            analyticsRepository.addAnalyticsEvent(
                AnalyticsEventKind.INVITE_FRIEND,
                JSONObject().apply {
                    put("From", "Add Contacts Screen")
                }.toString()
            )
        }
    }

    override fun onContactSearchResult(): Observable<SearchContactResult> {
        return contactRepository.findContactResult()
            .map { it.result }
    }

    override fun findContact(credential: String): Completable {
        return Completable.fromCallable {
            // Completes once the request call returns; any search outcome must be observed through
            // onContactSearchResult.
            gateway.contactsManager.requestContactSearch(credential)


        }

    }

    override fun getContact(): Single<Contact> {
        return Single.fromCallable { contactRepository.getContactInfo() }
            .map { contact ->
                contact.image = contactProfileRepository.getContactSmallAvatar(contact.id).photo
                contact
            }
    }

}
