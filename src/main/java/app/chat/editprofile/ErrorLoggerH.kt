package app.chat.editprofile

import io.reactivex.functions.Consumer

object ErrorLoggerH : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        o.a.a.c(t)
    }
}
