package app.chat.channel

import io.reactivex.functions.Consumer

object ChannelErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = o.a.a.c(throwable)
}
