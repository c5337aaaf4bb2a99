/*
 * Bridges the delegate-style password change callback into an RxJava Single by completing the
 * emitter with the delivered result. The result is asserted non-null before it is emitted.
 */
package app.container

import com.taldanex.apigen.enums.ChangeLoginPasswordResult
import com.taldanex.apigen.iface.AccountsManager
import io.reactivex.SingleEmitter

class PasswordChangeForwarder(
    private val emitter: SingleEmitter<ChangeLoginPasswordResult>
) : AccountsManager.ChangeLoginPasswordResultDelegate {
    override fun invoke(result: ChangeLoginPasswordResult?) {
        emitter.onSuccess(result!!)
    }
}
