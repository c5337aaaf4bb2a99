/*
 * Reports each throwable it receives to Timber.e and does nothing further.
 */
package app.account.confirm

import timber.log.Timber
import io.reactivex.functions.Consumer

/**
 * Логгер ошибок отсчета
 */
object CountDownErrorLogger: Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Timber.e(e)
  }
}
