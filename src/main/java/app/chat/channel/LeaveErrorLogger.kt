package app.chat.channel

import io.reactivex.functions.Consumer

object LeaveErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        o.a.a.c(throwable)
    }
}
