package app.core.control

import app.base.BaseGatewayScope
import app.chat.model.ResultCallbacks
import com.taldanex.apigen.enums.OpResult
import com.taldanex.apigen.iface.ApiManager

class CoreControl : BaseGatewayScope(), CoreGateway {

    override fun stopCoreWith(coreOperation: ResultCallbacks) {
        if (gateway.coreManager.isCoreStarted) {
            gateway.coreManager.stopCore(CoreStopCallback(coreOperation))
        }
    }

    override fun startCoreIfStopped() {
        if (!gateway.coreManager.isCoreStarted) {
            gateway.coreManager.startCore()
        }
    }

    class CoreStopCallback(private val coreOperation: ResultCallbacks) : ApiManager.OpResultDelegate {
        override fun invoke(result: OpResult?) {
            when (result) {
                OpResult.Ok -> coreOperation.onOk.invoke()
                OpResult.Fail -> coreOperation.onFail.invoke()
                OpResult.TooOften -> coreOperation.onTooOften.invoke()
                OpResult.Expired -> coreOperation.onExpired.invoke()
                else -> throw IllegalArgumentException("Wrong OpResult!")
            }
        }
    }
}
