/*
 * Turns a container open-result callback into the success value of the Single whose emitter it was
 * built with.
 */
package app.call.group

import com.taldanex.apigen.enums.OpenContainerResult
import com.taldanex.apigen.iface.ContainerManager
import io.reactivex.SingleEmitter

class ContainerOpenListener(private val emitter: SingleEmitter<OpenContainerResult>) :
    ContainerManager.OpenContainerResultDelegate {
    override fun invoke(result: OpenContainerResult) {
        emitter.onSuccess(result)
    }
}
