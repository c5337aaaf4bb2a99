/*
 * Declares the data operations behind the calls screens: loading, searching, counting, flagging
 * and deleting call records, plus permission and sync settings. One-shot reads return RxJava
 * Single values, writes return Completable, and running counts arrive as Observable streams. The
 * subscription can be watched as a coroutine Flow or fetched once through a suspend call.
 */
package app.welrovel.presenter

import app.base.Interactor
import app.chat.message.WelroVelItem
import app.chat.model.AccountSubscription2
import app.chat.model.CallRecordEntity2
import app.chat.model.ChatType2
import app.chat.model.SingleChatClickResult
import com.taldanex.apigen.enums.CallSelectType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.flow.Flow

@Suppress("TooManyFunctions")
interface CallsInteractor : Interactor {

    fun loadCallSummary(cid: Long): Single<ChatType2>
    fun loadCallStats(entity: CallRecordEntity2): Single<SingleChatClickResult>

    fun getCalls(type: CallSelectType, callId: Long): Single<List<WelroVelItem>>
    fun searchCalls(callId: String, type: CallSelectType, cid: Long): Single<List<WelroVelItem>>

    fun observeTotalCount(): Observable<Long>

    fun observeMissedCount(): Observable<Long>

    fun observeCallCount(): Observable<Long>

    /**
     * Read as a plain property rather than a stream, so callers only get its value at the moment
     * they check it.
     */
    val isSearching: Boolean

    fun updateCallFlag(id: Long, flag: Boolean) : Completable
    fun getCallNote(callEntity: CallRecordEntity2) : Single<String>

    fun deleteCall(callEntity: WelroVelItem): Completable

    fun deleteCallById(callId: Long): Completable
    fun clearCalls(): Completable

    fun hasPermission() : Single<Boolean>

    fun setSyncEnabled(enable: Boolean)

    fun isSyncEnabled() : Single<Boolean>

    fun observeCalls(): Flow<AccountSubscription2>

    suspend fun fetchCalls() : AccountSubscription2
}
