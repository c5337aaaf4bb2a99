/*
 * Collects passwords from a shared flow and handles each value in two steps. It first clears the
 * view's password error, then asks the presenter to check the new password.
 */
package app.login.createaccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll

class NewPasswordFlowJob(
  private val channel: MutableSharedFlow<String>,
  private val presenter: CreateLoginAccountPresenter
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // This call suspends for as long as the coroutine runs, because a shared flow never completes.
    NewPasswordEmitter().emitAll(channel)
  }

  private inner class NewPasswordEmitter : FlowCollector<String> {
    override suspend fun emit(value: String) {
      (presenter.view as CreateAccountView).resetPasswordError()
      presenter.checkNewPassword(value)
    }
  }
}
