package app.chat.editprofile

import io.reactivex.functions.Consumer

object ErrorLoggerB0 : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        o.a.a.c(it)
    }
}
