package app.container

class ObjectForwarder (
    private val subject: g.a.l0.a<Any>
) : g.a.e0.d_2<Any> {
    override fun accept(t: Any) {
        subject.e(t)
    }
}
