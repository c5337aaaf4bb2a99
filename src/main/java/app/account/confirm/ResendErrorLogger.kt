/*
 * RxJava error consumer that writes each received throwable to Timber's error log.
 */
package app.account.confirm

import timber.log.Timber
import io.reactivex.functions.Consumer

object ResendErrorLogger: Consumer<Throwable> {
  override fun accept(e: Throwable) {
    Timber.e(e)
  }
}
