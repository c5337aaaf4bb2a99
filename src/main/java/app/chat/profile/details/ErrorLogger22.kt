package app.chat.profile.details

import io.reactivex.functions.Consumer

object ErrorLogger22 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        o.a.a.c(t)
    }
}
