/*
 * Starts and stops the core through the gateway's api manager, and each action runs only when the
 * core's started flag shows it is needed. Stopping passes a callback that sends the operation
 * result to the matching lambda of the caller's ResultCallbacks.
 */
package app.core.control

import app.base.BaseGatewayScope
import app.chat.model.ResultCallbacks
import com.taldanex.apigen.enums.OpResult
import com.taldanex.apigen.iface.ApiManager

class CoreControl : BaseGatewayScope(), CoreGateway {

    /**
     * If the core is already stopped, no lambda in coreOperation is run.
     */
    override fun stopCoreWith(coreOperation: ResultCallbacks) {
        if (gateway.apiManager.isCoreStarted) {
            gateway.apiManager.stopCore(CoreStopCallback(coreOperation))
        }
    }

    override fun startCoreIfStopped() {
        if (!gateway.apiManager.isCoreStarted) {
            gateway.apiManager.startCore()
        }
    }

    class CoreStopCallback(private val coreOperation: ResultCallbacks) : ApiManager.OpResultDelegate {
        override fun invoke(result: OpResult?) {
            // A null result or any unlisted value throws IllegalArgumentException from inside the
            // callback.
            when (result) {
                OpResult.Ok -> coreOperation.Ok.invoke()
                OpResult.Fail -> coreOperation.Fail.invoke()
                OpResult.TooOften -> coreOperation.TooOften.invoke()
                OpResult.Expired -> coreOperation.Expired.invoke()
                else -> throw IllegalArgumentException("Wrong OpResult!")
            }
        }
    }
}
