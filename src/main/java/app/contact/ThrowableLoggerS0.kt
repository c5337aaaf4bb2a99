/*
 * Rx error consumer that logs each received throwable through Timber at error level.
 */
package app.contact

import io.reactivex.functions.Consumer
import timber.log.Timber

object ThrowableLoggerS0 : Consumer<Throwable> {

	override fun accept(e: Throwable) {
		Timber.e(e)
	}
}
