/*
 * Stream error consumer logging each received throwable via Timber error.
 */
package app.chat.presenter

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorHolder : Consumer<Throwable> {
  override fun accept(it: Throwable) {
    Timber.e(it)
  }
}
