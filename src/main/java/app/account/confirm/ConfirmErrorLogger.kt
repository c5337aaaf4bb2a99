package app.account.confirm

import timber.log.Timber
import io.reactivex.functions.Consumer

/**
 * Логгер ошибок подтверждения, который проглатывает их
 */
object ConfirmErrorLogger: Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Timber.e(e)
  }
}
