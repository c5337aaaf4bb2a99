package app.chat.presenter

object ErrorLogConsumer3 :
    g.a.e0.d_2<Throwable> {
    override fun accept(throwable: Throwable) {
        o.a.a.c(throwable)
    }

}
