package app.chat.presenter

import app.audio.permission.PermissionResult
import app.util.showPermissionDeniedToast

class DispatchEventAction(
    private val activity: BaseChatActivity<*>
) : (PermissionResult) -> Unit {

    /**
     * Invoked with a permission result.
     * Delegates handling to the local `handleEvent` method.
     */
    override fun invoke(result: PermissionResult) {
        handleEvent(result)
    }

    /**
     * Shows the permission-denied toast; the result itself is not inspected.
     */
    private fun handleEvent(result: PermissionResult) {
        // This runs for every PermissionResult delivered, so each invocation of the callback shows
        // the toast once.
        activity.showPermissionDeniedToast()
    }
}
