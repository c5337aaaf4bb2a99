package app.account.confirm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

/**
 *  Собирает поток обратного отсчета и передает его значения во view
 *  на главном потоке
 *  @param seconds длительность отсчета
 */
class CountDownResendCodeFlow(
    private val presenter: ConfirmAccountPresenter,
    private val seconds: Int
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope is unused. Collection runs in the caller's context and suspends until the countdown
   * flow completes.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    presenter.interactor.countDownTimer(seconds).collect { code: String ->
      withContext(Dispatchers.Main) {
        // An empty string means an invalid code; any other value goes to showEmail.
        if (code.isEmpty()) presenter.view.showInvalidCode() else presenter.view.showEmail(code)
      }
    }
  }
}
