package app.core.notify

import g.a.e0.d_2

object ErrorLogger1: d_2<Throwable> {

    override fun accept(t: Throwable?) {
        o.a.a.c(t)
    }
}
