/*
 * Serves as the process-wide RxJava error sink that AppLoader installs, and sorts each throwable
 * by type. Undeliverable errors are logged, and I/O and interruption errors are dropped.
 * NullPointerException, IllegalArgumentException and IllegalStateException go to the current
 * thread's uncaught-exception handler, and any other type falls through silently.
 */
package com.taldanex.app

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.io.IOException
import java.net.SocketException
import timber.log.Timber

object RxErrorHandler : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        var error = throwable
        if (error is UndeliverableException) {
            // Merely log undeliverable exceptions
            error = error.cause
            Timber.e("Undeliverable exception received, not sure what to do: $error")
            return
        }

        if (error is IOException || error is SocketException) {
            return
        }

        if (error is InterruptedException) {
            return
        }

        if (error is NullPointerException || error is IllegalArgumentException) {
            // If the thread has no handler set, the ?. skips the call and the error is dropped.
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                error
            )
            return
        }
        if (error is IllegalStateException) {
            Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(
                Thread.currentThread(),
                error
            )
        }
    }
}
