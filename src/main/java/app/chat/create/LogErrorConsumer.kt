package app.chat.create

import g.a.e0.d_2

object LogErrorConsumer : d_2<Throwable> {

    override fun accept(throwable: Throwable) {
        o.a.a.c(throwable)
    }
}
