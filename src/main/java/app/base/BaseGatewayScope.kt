/*
 * Coroutine scope for gateway-backed classes. Coroutines run on the main thread under a supervisor
 * job, and ioContext moves work to the IO dispatcher with a handler that logs uncaught errors. The
 * gateway must be set before use.
 */
package app.base

import app.container.ManagerProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

abstract class BaseGatewayScope : CoroutineScope {

    /**
     * With a SupervisorJob, a failing child does not cancel its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    val exceptionHandler: CoroutineExceptionHandler

    protected lateinit var gateway: ManagerProvider

    init {
        this.exceptionHandler = GatewayExceptionHandler()
    }

    /** Work off the main thread: the IO dispatcher, errors logged */
    val ioContext: CoroutineContext get() = Dispatchers.IO + exceptionHandler

    /**
     * Logs uncaught exceptions from launched coroutines instead of letting them reach the thread's
     * default handler.
     */
    protected class GatewayExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }
}
