/*
 * Defines the data operations that ChatFeaturePresenter implements. The operations use four
 * calling styles: RxJava Single or Observable results, a Flow, a suspend function and plain
 * synchronous calls. Callers must consume each one with its own mechanism.
 */
package app.chat.payment

import android.graphics.Bitmap
import app.base.Interactor
import app.chat.model.AccountSubscription2
import app.chat.model.CoreOperationResult
import app.chat.model.OpenSingleChatResult
import app.core.contact.CoreContact
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

interface ChatFeatureView : Interactor {
    fun getPaymentBot(): Single<OpenSingleChatResult>
    fun getContactAvatar(contactId: Long): Single<Bitmap>
    fun isPaymentAvailable(): Single<Boolean>
    fun requestOpenPrivateChat(): Single<OpenSingleChatResult>
    fun getMyContact(): Single<CoreContact>
    fun getChatId(): Single<OpenSingleChatResult>
    fun setBillingEnabled(enabled: Boolean)
    fun getBillingUpdates(): Flow<AccountSubscription2>

    /**
     * Callers must invoke this from a coroutine or another suspend function.
     */
    suspend fun loadBillingInfo(): AccountSubscription2
    /**
     * Returns synchronously on the calling thread.
     */
    fun getContainerId(): Long
    fun getMyContactId(): Single<Long>
    fun changeContactConnect(): Observable<CoreContact>
    /**
     * Every outcome, failures included, arrives as a success value.
     */
    fun deleteCurrentContainer(): Single<CoreOperationResult>
    fun requestOpenSupportChat(): Single<OpenSingleChatResult>
}
