package com.taldanex.app

import g.a.d0.f_2
import g.a.e0.d_2
import java.io.IOException
import java.net.SocketException

object RxErrorHandler : d_2<Throwable> {
    override fun accept(throwable: Throwable?) {
        var error = throwable
        if (error is f_2) {
            // Merely log undeliverable exceptions
            error = error.cause
            o.a.a.b("Undeliverable exception received, not sure what to do: $error")
            return
        }

        if (error is IOException || error is SocketException) {
            return
        }

        if (error is InterruptedException) {
            return
        }

        if (error is NullPointerException || error is IllegalArgumentException) {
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
