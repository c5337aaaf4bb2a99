package app.chat.files.list

import g.a.e0.d_2

object LogErrorConsumerL : d_2<Throwable> {
    override fun accept(error: Throwable) {
        o.a.a.c(error)
    }
}
