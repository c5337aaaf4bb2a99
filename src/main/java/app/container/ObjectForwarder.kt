/*
 * Pushes each accepted value into a BehaviorSubject, which replays the latest value to new
 * subscribers.
 */
package app.container

import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject

class ObjectForwarder (
    private val subject: BehaviorSubject<Any>
) : Consumer<Any> {
    override fun accept(t: Any) {
        subject.onNext(t)
    }
}
