/*
 * Adapts the gateway's call-record callback to an RxJava Single. When then is called, it copies
 * the entity's fields into a CallRecordEntity2 and emits it as the Single's value. Each known
 * CallResult is mapped to the CallType of the same name. The cancellation state is passed along as
 * a field rather than failing the Single.
 */
package e.a.h.s.calls

import app.chat.model.CallRecordEntity2
import app.chat.model.CallType
import com.taldanex.apigen.datamodels.CallRecordEntity
import com.taldanex.apigen.datamodels.CancellationToken
import com.taldanex.apigen.datamodels.GetCallRecordListener
import com.taldanex.apigen.enums.CallResult
import io.reactivex.SingleEmitter

class CallRecordListener(private val emitter: SingleEmitter<CallRecordEntity2>)
    : GetCallRecordListener {

    override fun then(entity: CallRecordEntity, info: CancellationToken) {
        val cancelled = info.isCancelled
        val localId = entity.localId
        val chatId = entity.chatId
        val messageId = entity.messageId
        val callStartDate = entity.callStartDate
        val callDurationSec = entity.callDurationSec
        val isIncoming = entity.isIncoming
        // Any CallResult not listed here throws inside then, so the emitter receives no value from
        // this call.
        val callType = when (entity.callType) {
            CallResult.Incoming -> CallType.Incoming
            CallResult.Outgoing -> CallType.Outgoing
            CallResult.Busy -> CallType.Busy
            CallResult.Canceled -> CallType.Canceled
            CallResult.Declined -> CallType.Declined
            CallResult.Missed -> CallType.Missed
            CallResult.Error -> CallType.Error
            else -> throw IllegalArgumentException("Wrong CallResult!")
        }
        emitter.onSuccess(CallRecordEntity2(localId, chatId, messageId,
            callStartDate, callDurationSec, isIncoming, callType, cancelled))
    }
}
