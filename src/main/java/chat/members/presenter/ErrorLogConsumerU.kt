/*
 * Logs each throwable it receives as an error through Timber.
 */
package chat.members.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogConsumerU: Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Timber.e(t)
  }
}
