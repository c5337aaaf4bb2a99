/*
 * Keeps a CallStore in memory with numeric times starting at 0 and flags starting false. The three
 * object-typed fields are lateinit, so reading one before its first assignment throws
 * UninitializedPropertyAccessException.
 */
package app.core.call

import app.call.model.CallAction
import app.signal.call.CallSingleType as CallDirectionType
import app.signal.call.CallSingleStateTypesData as CallStateType

internal class CallStoreImpl: CallStore {
    override var startTime = 0L
    override var endTime = 0L
    override lateinit var callAction: CallAction
    override lateinit var stateType: CallStateType
    override lateinit var direction: CallDirectionType
    override var isVideo = false
    override var isActive = false

    override fun setChatName(chatName: String) {
        // chat name is not kept
    }
}
