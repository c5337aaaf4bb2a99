/*
 * RxJava error consumer that logs each received Throwable through Timber at error priority.
 */
package com.taldanex.features.call_screen.foreground_service

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
