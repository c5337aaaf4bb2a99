/*
 * Error consumer that logs every throwable it gets via Timber.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorReporter : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it)
  }
}
