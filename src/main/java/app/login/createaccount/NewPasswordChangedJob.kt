/*
 * Publishes each new password value on the presenter's loginChannel shared flow for whichever
 * collector subscribes.
 */
package app.login.createaccount

import kotlinx.coroutines.CoroutineScope

class NewPasswordChangedJob(
  private val presenter: CreateLoginAccountPresenter,
  private val password: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    presenter.loginChannel.emit(password)
  }
}
