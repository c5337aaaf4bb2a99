/*
 * Declares the single-chat calls the presenter can make beyond ChatDataSource: feature check, peer
 * contact queries and changes, call and send availability events, deletion and the chat name.
 * isEnabled and isSubscribeActive answer at once, and the rest return Rx types.
 */
package app.chat.single.di

import app.chat.presenter.ChatDataSource
import app.core.event.CoreEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SingleChatFeatureSource : ChatDataSource {

    fun isEnabled(): Boolean

    fun onContactBlocked(): Observable<Boolean>

    fun addContactFromChat(): Single<Boolean>

    fun executeCallAvailable(): Single<CoreEvent>

    fun isUnknownContact(): Single<Boolean>

    fun isContactBlocked(): Single<Boolean>

    fun addContactConnect(): Observable<Long>

    fun deleteContactConnect(): Observable<Long>

    fun deleteChat(): Completable

    fun isSubscribeActive(): Boolean

    fun startCall(): Completable

    fun executeMessageSendAvailable(): Single<CoreEvent>

    fun setContactBlocked(blocked: Boolean): Completable

    fun getChatName(): Single<String>

    fun getContactId(): Single<Long>
}
