/*
 * Emits the password and its confirmation together as one Pair on presenter.pairChannel, so
 * collectors get both values from the same change.
 */
package app.login.createaccount

import kotlinx.coroutines.CoroutineScope

class ConfirmPasswordChangedJob(
  private val presenter: CreateLoginAccountPresenter,
  private val password: String,
  private val confirmPassword: String
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    presenter.pairChannel.emit(Pair(password, confirmPassword))
  }
}
