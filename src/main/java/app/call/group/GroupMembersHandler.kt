/*
 * Bridges the calls manager's group-members callback into a Single. The reported member id list is
 * emitted as its success value.
 */
package app.call.group

import com.taldanex.apigen.iface.CallsManager
import io.reactivex.SingleEmitter

class GroupMembersHandler(private val emitter: SingleEmitter<ArrayList<Long>>) :
    CallsManager.GroupCallMembersDelegate {
    override fun invoke(members: ArrayList<Long>) {
        emitter.onSuccess(members)
    }
}
