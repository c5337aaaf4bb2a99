package app.chat.presenter

import app.audio.permission.PermissionResult
import app.util.showPermissionDeniedToast

class DispatchEventHandler(
    // Reference to the BaseChatActivity instance used as the toast context
    private val activity: BaseChatActivity<*>
) : (PermissionResult) -> Unit {

    /**
     * This invoke() method is called when this object is used as a function.
     * It delegates the processing to handleEvent().
     */
    override fun invoke(result: PermissionResult) {
        handleEvent(result)
    }

    /**
     * Shows the permission-denied toast; the result itself is not inspected.
     */
    private fun handleEvent(result: PermissionResult) {
        // This matches DispatchEventAction: any result passed in, whatever its value, leads to the
        // same permission-denied toast.
        activity.showPermissionDeniedToast()
    }
}
