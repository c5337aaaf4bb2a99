/*
 * Shows call members in a RecyclerView by id. memberIds sets the row count. Each bind asks the
 * CallInProgressDataSource for that row's member on an IO thread, then fills the holder on the
 * main thread. Errors are logged through Timber.
 */
package app.call.group.member

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class CallMembersAdapter(private val callMemberListener: CallInProgressDataSource) : RecyclerView.Adapter<CallMemberViewHolder>() {

    /**
     * Public and mutable. Callers that replace or edit it must notify the adapter themselves,
     * since nothing here does.
     */
    var memberIds = arrayListOf<Long>()
    private lateinit var bindDisposable: Disposable

    override fun onBindViewHolder(holder: CallMemberViewHolder, position: Int) {
        bindDisposable = callMemberListener
                .observeMembers(memberIds[position])
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(holder::bind, Timber::e)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallMemberViewHolder {
        return CallMemberViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return memberIds.size
    }
}
