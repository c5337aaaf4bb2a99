/*
 * Wraps the gateway's calls manager in RxJava streams for call history: id-list requests,
 * single-record lookups, deletions and live list updates. Each id-list request attaches the
 * returned view model and registers a listener on it. That listener pushes inserted or changed
 * ids, or -1 for a full reload, to the new-id stream, and deleted ids to the deleted-id stream. A
 * bulk delete sets bulkDeleting, which mutes those streams and item forwarding until every
 * snapshotted id has been reported deleted, and then runs the stored callback. Until an id-list
 * request has attached a view model, deleteAllCallHistory does nothing and never calls its
 * callback.
 */
package e.a.h.s.calls

import app.base.BaseGatewayScope
import app.chat.model.CallRecordEntity2
import app.chat.message.WelroVelItem
import com.taldanex.apigen.datamodels.ListRecordIndexPath
import com.taldanex.apigen.datamodels.RecordListDataListener
import com.taldanex.apigen.datamodels.RecordListDataViewModel
import com.taldanex.apigen.enums.CallSelectType
import com.taldanex.apigen.iface.ApiManager
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import io.reactivex.Single

class CallHistoryRepository : BaseGatewayScope(), CallHistorySource {

    /**
     * Model from the latest id-list request; it supplies the ids snapshotted by bulk delete.
     */
    private var viewModel: RecordListDataViewModel? = null
    private var bulkDeleting = false
    /**
     * A set, so a repeated deletion report for the same id counts only once toward completion.
     */
    private var pendingDeletes: HashSet<Long>? = null

    private val callItemSubject = PublishSubject.create<WelroVelItem>()
    private val callIdSubject = PublishSubject.create<Long>()
    private val deletedIdSubject = PublishSubject.create<Long>()

    /**
     * Snapshot of the ids being bulk-deleted; its size is the target count for completion.
     */
    private var callIds = mutableListOf<Long>()
    /**
     * Replaced by the bulk-delete callback and invoked when the last deletion is confirmed.
     */
    private var completion: () -> Unit = NoOpAction

    override fun getCallIdListFiltered2(credential: String, callSelectType: CallSelectType,
            count: Long): Observable<List<Long>> {
        // Emits one list and completes only when a non-null model arrives; a null model clears
        // viewModel, and the Observable then never emits or completes.
        return Observable.create { emitter ->
            gateway.callsManager.requestCallsDataVMFiltered(credential, callSelectType, count) { model ->
                attachViewModel(model)
                viewModel?.let {
                    emitter.onNext(it.toRecordIdsArray())
                    emitter.onComplete()
                }
            }
        }
    }

    override fun requestCallItemByCallId2(callId: Long): Single<CallRecordEntity2> {
        return Single.create { emitter ->
            gateway.callsManager.requestCallRecordData(callId, CallRecordListener(emitter))
        }
    }

    override fun getCallItems(): Observable<WelroVelItem> {
        return callItemSubject
    }

    override fun onWelroVelItem(welroVelItem: WelroVelItem) {
        // Items are dropped during a bulk delete, and the PublishSubject does not replay them
        // later.
        if (!bulkDeleting) {
            callItemSubject.onNext(welroVelItem)
        }
    }

    override fun deleteCallHistoryRecord2(callId: Long) {
        gateway.callsManager.deleteCallHistoryRecord(callId)
    }

    override fun getCallIdList2(callSelectType: CallSelectType, count: Long): Observable<List<Long>> {
        return Observable.create { emitter ->
            gateway.callsManager.requestCallsDataVM(callSelectType, count) { model ->
                attachViewModel(model)
                viewModel?.let {
                    emitter.onNext(it.toRecordIdsArray())
                    emitter.onComplete()
                }
            }
        }
    }

    override fun deleteAllCallHistory(callBack: () -> Unit) {
        // The body runs through ApiManager.doOnCoreExecutionThread rather than directly on the
        // caller.
        ApiManager.doOnCoreExecutionThread {
            viewModel?.let {
                bulkDeleting = true
                completion = callBack
                pendingDeletes = HashSet()
                callIds = it.toRecordIdsArray()
                // With no ids, no deletion events will arrive, so the flag is cleared and the
                // callback runs right away.
                if (callIds.isEmpty()) {
                    bulkDeleting = false
                    callBack.invoke()
                }
                // Completion is driven by the onRecordDeleted reports for these calls, not by this
                // loop.
                callIds.forEach { id ->
                    gateway.callsManager.deleteCallHistoryRecord(id)
                }
            }
        }
    }

    override fun getNewCallIds(): Observable<Long> {
        return callIdSubject
    }

    override fun getDeletedIds(): Observable<Long> {
        return deletedIdSubject
    }

    private fun attachViewModel(model: RecordListDataViewModel?) {
        // The previous model is dropped only when a different model arrives; the listener is set
        // again either way.
        viewModel?.let { prev ->
            if (prev != model) {
                viewModel?.dropModel()
            }
        }
        viewModel = model
        viewModel?.setListener(object : RecordListDataListener {

            override fun onNeedReloadAllData() {
                if (!bulkDeleting) {
                    // -1 is the sentinel that tells subscribers to reload the whole list.
                    callIdSubject.onNext(-1L)
                }
            }

            override fun onRecordInsertedAt(index: ListRecordIndexPath) {
                if (!bulkDeleting) {
                    callIdSubject.onNext(index.recordId)
                }
            }

            override fun onRecordDeleted(index: ListRecordIndexPath) {
                if (bulkDeleting) {
                    // the bulk delete ends once every listed id has been reported deleted
                    pendingDeletes?.add(index.recordId)
                    // Example: with 3 snapshotted ids, the third distinct report makes both sizes
                    // 3, so the state is reset and the callback runs. If pendingDeletes is null,
                    // cnt is null and never matches.
                    val total = callIds.size
                    val cnt = pendingDeletes?.size
                    if (total == cnt) {
                        bulkDeleting = false
                        pendingDeletes?.clear()
                        callIds.clear()
                        completion.invoke()
                    }
                } else {
                    deletedIdSubject.onNext(index.recordId)
                }
            }

            override fun onRecordsInsertedRange(recordPaths: ArrayList<ListRecordIndexPath>) {
                if (!bulkDeleting) {
                    // A range insert sends the reload sentinel rather than one id per record.
                    callIdSubject.onNext(-1L)
                }
            }

            override fun onRecordDataChanged(index: ListRecordIndexPath) {
                if (!bulkDeleting) {
                    callIdSubject.onNext(index.recordId)
                }
            }
        })
    }
}
