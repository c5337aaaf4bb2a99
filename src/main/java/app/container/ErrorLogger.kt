package app.container

object ErrorLogger : g.a.e0.d_2<Throwable> {
    override fun accept(error: Throwable?) {
        o.a.a.c(error)
    }
}
