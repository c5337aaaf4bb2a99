package app.di.blockedcontacts

import app.base.BaseInteractor
import app.chat.ContactProfileRepository
import app.chat.adapter.ContactRepository
import f.a
import g.a.b_2
import g.a.q
import g.a.w
import javax.inject.Inject

class BlockedContactsInteractorImpl: BaseInteractor(), BlockedContactsInteractor {

    @Inject
    lateinit var lazyContactProfileRepository: a<ContactProfileRepository>
    private val contactProfileRepository: ContactProfileRepository by lazy { lazyContactProfileRepository.get() }

    @Inject
    lateinit var contactRepository: ContactRepository

    override fun getBlockedContactsList(): q<List<Long>> =
        requestBlockedContactsList().c(contactRepository.signalBlockedContactsListResult())

    override fun buildBlockedContact(blockedIds: List<Long>): w<ArrayList<BlockedContact>> =
        w.r {
            val contacts = ArrayList<BlockedContact>()
            blockedIds.forEach {
                contacts.add(
                    BlockedContact(
                        id = it,
                        name = contactProfileRepository.getContact(it).displayName,
                        image = contactProfileRepository.getContactPhoto(it).photo
                    )
                )
            }
            return@r contacts
        }

    override fun updateContactBlocked(contactId: Long, isBlocked: Boolean): b_2 =
        b_2.n { contactRepository.updateContactBlocked(contactId, isBlocked) }

    private fun requestBlockedContactsList(): b_2 =
        b_2.n { contactRepository.requestBlockedContactsList() }
}
