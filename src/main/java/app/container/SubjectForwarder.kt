/*
 * Forwards each session error type into a BehaviorSubject, so late subscribers still receive the
 * latest one.
 */
package app.container

import app.account.reconfirm.SessionErrorType
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class SubjectForwarder(
    private val subject: BehaviorSubject<SessionErrorType>
) : Consumer<SessionErrorType> {
    override fun accept(t: SessionErrorType) {
        subject.onNext(t)
    }
}
