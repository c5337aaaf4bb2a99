package app.container

import app.account.reconfirm.SessionErrorType

class SubjectForwarder(
    private val subject: g.a.l0.a<SessionErrorType>
) : g.a.e0.d_2<SessionErrorType> {
    override fun accept(t: SessionErrorType) {
        subject.e(t)
    }
}
