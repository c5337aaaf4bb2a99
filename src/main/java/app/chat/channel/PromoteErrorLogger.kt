package app.chat.channel

import io.reactivex.functions.Consumer

object PromoteErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        o.a.a.c(throwable)
    }
}
