/*
 * Rx error consumer that logs every throwable it receives with Timber.e.
 */
package app.contact

import io.reactivex.functions.Consumer
import timber.log.Timber

object ThrowableLoggerQ0 : Consumer<Throwable> {

	override fun accept(e: Throwable) {
		Timber.e(e)
	}
}
