/*
 * Runs the create-account check for a password and its confirmation while an info dialog is shown.
 * The check runs on Dispatchers.IO, and the result is handled on Dispatchers.Main. The dialog is
 * hidden once both steps return.
 */
package app.login.createaccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateAccountLoginJob(
  private val presenter: CreateLoginAccountPresenter,
  private val password: String,
  private val confirmPassword: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    presenter.view.showInfoDialog()
    withContext(Dispatchers.IO) {
      createAccountLoginCheckJob(password, confirmPassword)
    }
    presenter.view.hideInfoDialog()
  }

  private suspend fun createAccountLoginCheckJob(password: String, confirmPassword: String) {
    if (password != confirmPassword ||
      !(presenter.interactor as CreateAccountViewModelContract).hasUpperCase(password)
    ) withContext(Dispatchers.Main) { notifyAccountCreated(presenter) }
    else {
      // This branch is reached only when both strings match and hasUpperCase is true; the
      // availability result is then passed to handleCreateAccountResult on the main dispatcher.
      val createAccountResultMessage =
        (presenter.interactor as CreateAccountViewModelContract).checkAccountAvailable(password)
      withContext(Dispatchers.Main) { handleCreateAccountResult(createAccountResultMessage, presenter) }
    }
  }
}
