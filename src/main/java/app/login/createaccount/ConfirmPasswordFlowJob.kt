/*
 * Collects password/confirmation pairs from a shared flow and toggles the view's next button for
 * each pair. The button is enabled only when the two strings are equal and the interactor's
 * hasUpperCase accepts the password; otherwise it is disabled.
 */
package app.login.createaccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

class ConfirmPasswordFlowJob(
  private val pairChannel: MutableSharedFlow<Pair<String, String>>,
  private val presenter: CreateLoginAccountPresenter
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // emitAll collects a shared flow, which never completes, so this job suspends until its
    // coroutine is cancelled.
    ConfirmPasswordEmitter().emitAll(pairChannel)
  }

  private suspend fun confirmPasswordMatch(password: String, confirmPassword: String): Boolean =
    withContext(Dispatchers.IO) {
      // Equality is tested first, so hasUpperCase runs only for matching strings, and the whole
      // check runs on Dispatchers.IO.
      if (password == confirmPassword &&
        (presenter.interactor as CreateAccountViewModelContract).hasUpperCase(password)
      ) true else false
    }

  private inner class ConfirmPasswordEmitter : FlowCollector<Pair<String, String>> {
    override suspend fun emit(value: Pair<String, String>) {
      val (password, confirmPassword) = value
      if (confirmPasswordMatch(
          password,
          confirmPassword
        )
      ) (presenter.view as CreateAccountView).enableNextButton()
      else (presenter.view as CreateAccountView).disableNextButton()
    }
  }
}
