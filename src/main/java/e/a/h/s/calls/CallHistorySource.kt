/*
 * Contract the call repository implements: one-shot requests for call-id lists and single records,
 * single and bulk deletion, an entry point for incoming items, and streams of items, new or
 * changed ids and deleted ids.
 */
package e.a.h.s.calls

import app.chat.model.CallRecordEntity2
import app.chat.message.WelroVelItem
import com.taldanex.apigen.enums.CallSelectType
import io.reactivex.Observable
import io.reactivex.Single

interface CallHistorySource {

    fun requestCallItemByCallId2(callId: Long): Single<CallRecordEntity2>
    fun deleteCallHistoryRecord2(callId: Long)
    fun getCallIdListFiltered2(credential: String, callSelectType: CallSelectType,
            count: Long): Observable<List<Long>>

    fun getCallIdList2(callSelectType: CallSelectType, count: Long): Observable<List<Long>>
    /**
     * The callback runs once the deletions are confirmed, not when this call returns.
     */
    fun deleteAllCallHistory(callBack: () -> Unit)
    fun onWelroVelItem(welroVelItem: WelroVelItem)

    fun getCallItems(): Observable<WelroVelItem>
    fun getNewCallIds(): Observable<Long>
    fun getDeletedIds(): Observable<Long>
}
