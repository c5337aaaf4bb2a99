/*
 * Logs each Throwable it receives as an error through Timber.
 */
package app.di.feed.recycler

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
	override fun accept(t: Throwable) {
		Timber.e(t)
	}
}
