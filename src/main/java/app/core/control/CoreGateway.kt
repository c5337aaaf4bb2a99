/*
 * Contract for stopping the core with result callbacks, or starting it.
 */
package app.core.control

import app.chat.model.ResultCallbacks

interface CoreGateway {

    fun stopCoreWith(coreOperation: ResultCallbacks)

    fun startCoreIfStopped()
}
