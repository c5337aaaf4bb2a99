/*
 * Contract for loading blocked contact ids, turning ids into displayable contacts and changing a
 * contact's blocked flag, each as a deferred Rx stream.
 */
package app.di.blockedcontacts

import app.base.Interactor
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BlockedContactsInteractor : Interactor {
    fun getBlockedContactsList(): Observable<List<Long>>
    fun buildBlockedContact(blockedIds: List<Long>): Single<ArrayList<BlockedContact>>
    fun updateContactBlocked(contactId: Long, isBlocked: Boolean): Completable
}
