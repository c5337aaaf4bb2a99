package app.chat.single.di

import app.chat.presenter.ChatInteractor
import app.chat.stub.Availability
import app.core.contact.ContactEditedType
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SingleChatFeature : ChatInteractor(), SingleChatFeatureSource {

    @Inject
    lateinit var singleChatFeatureToggle: Availability

    override fun isEnabled(): Boolean {
        return singleChatFeatureToggle.isAvailable()
    }

    override fun onContactBlocked(): Observable<Boolean> {
        return contactProfileRepository.signalContactEdited()
            .observeOn(Schedulers.single())
            .filter { contactEdited -> contactEdited.type == ContactEditedType.FlagBlocked }
            .map { contactEdited ->
                // Contacts that are not members of this chat are reported as not blocked
                if (contactEdited.id in chatRepository.getChatMemberIds(getIdChat())) {
                    val contact = contactProfileRepository.getContactInfo(contactEdited.id)
                    contact.blocked
                } else {
                    false
                }
            }
    }
}
