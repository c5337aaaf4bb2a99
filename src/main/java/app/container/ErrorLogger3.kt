package app.container

object ErrorLogger3 : g.a.e0.d_2<Throwable> {
    override fun accept(error: Throwable?) {
        o.a.a.c(error)
    }
}
