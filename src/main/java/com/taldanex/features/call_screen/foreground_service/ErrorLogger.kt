package com.taldanex.features.call_screen.foreground_service

import g.a.e0.d_2
import o.a.a

object ErrorLogger : d_2<Throwable> {
    override fun accept(error: Throwable) {
        a.c(error)
    }
}
