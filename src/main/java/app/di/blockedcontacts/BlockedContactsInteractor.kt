package app.di.blockedcontacts

import app.base.Interactor
import g.a.b_2
import g.a.q
import g.a.w

interface BlockedContactsInteractor : Interactor {
    fun getBlockedContactsList(): q<List<Long>>
    fun buildBlockedContact(blockedIds: List<Long>): w<ArrayList<BlockedContact>>
    fun updateContactBlocked(contactId: Long, isBlocked: Boolean): b_2
}
