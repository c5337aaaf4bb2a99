package app.chat.channel

import io.reactivex.functions.Consumer

object ReadErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = o.a.a.c(throwable)
}
