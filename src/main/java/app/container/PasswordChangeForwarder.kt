package app.container

import com.taldanex.apigen.enums.ChangeLoginPasswordResult
import com.taldanex.apigen.iface.AccountsManager
import g.a.x

class PasswordChangeForwarder(
    private val emitter: x<ChangeLoginPasswordResult>
) : AccountsManager.ChangeLoginPasswordResultDelegate {
    override fun invoke(result: ChangeLoginPasswordResult?) {
        emitter.b(result)
    }
}
