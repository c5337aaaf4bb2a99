/*
 * Records one call tied to a chat message: start time, duration in seconds, direction and call
 * type. Because the mutable isCanceled flag stays out of equals and hashCode, setting it never
 * moves a record inside a hash set or map, though toString still prints it.
 */
package app.chat.model

import java.util.Date

class CallRecordEntity2(
    val localId: Long,
    val chatId:  Long,
    val messageId: Long,
    val callStartDate: Date,
    val callDurationSec: Int,
    val isIncoming: Boolean,
    val callType: CallType,
    var isCanceled: Boolean = false
) {
    // isCanceled is not part of equality
    override fun equals(other: Any?): Boolean {
        // Any argument that is not a CallRecordEntity2, null included, returns false through the
        // safe cast.
        val record = other as? CallRecordEntity2 ?: return false
        return (this.localId == record.localId &&
                this.chatId == record.chatId &&
                this.messageId == record.messageId &&
                this.callStartDate == record.callStartDate &&
                this.callDurationSec == record.callDurationSec &&
                this.isIncoming == record.isIncoming &&
                this.callType == record.callType)
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals compares, each step multiplying by 31, so
        // records that are equal always hash equally.
        var result = localId.hashCode()
        result = 31 * result + chatId.hashCode()
        result = 31 * result + messageId.hashCode()
        result = 31 * result + callStartDate.hashCode()
        result = 31 * result + callDurationSec.hashCode()
        result = 31 * result + isIncoming.hashCode()
        result = 31 * result + callType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CallRecordEntity(localId=$localId, chatId=$chatId, " +
                "messageId=$messageId, callStartDate=$callStartDate, " +
                "callDurationSec=$callDurationSec, isIncoming=$isIncoming, " +
                "callType=$callType, isCanceled=$isCanceled)"
    }


}
