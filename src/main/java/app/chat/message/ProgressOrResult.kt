/*
 * Carries either the progress of an operation or its finished result of type T, together with
 * text, a success flag and a ProgressState. Equality and hashing cover all five fields.
 */
package app.chat.message

import app.chat.adapter.transfer.progress.ProgressState

class ProgressOrResult<T>(
    var progress: Long,
    var result: T? = null,
    var progressText: String = "",
    var success: Boolean = true,
    var progressResult: ProgressState = ProgressState(0, 0, 0)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressOrResult<*>) return false

        if (progress != other.progress) return false
        if (result != other.result) return false
        if (progressText != other.progressText) return false
        if (success != other.success) return false
        if (progressResult != other.progressResult) return false

        return true
    }

    /* A function that generates the hash code of a ProgressOrResult object. */
    override fun hashCode(): Int {
        // Chains each field as 31 times the running value plus the field's hash, with success
        // counting 1 or 0 and a null result counting 0, so objects equal under equals always hash
        // alike.
        var result1 = progress.hashCode()
        result1 = 31 * result1 + result.hashCode()
        result1 = 31 * result1 + progressText.hashCode()
        result1 = 31 * result1 + if (success) 1 else 0
        result1 = 31 * result1 + progressResult.hashCode()
        return result1
    }

    override fun toString(): String {
        return "ProgressOrResult(progress=$progress, " +
                "result=$result, " +
                "progressText=$progressText, " +
                "success=$success, " +
                "progressResult=$progressResult)"
    }
}
