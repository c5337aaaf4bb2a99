/*
 * An RxJava function that returns a pair's Message2 and drops its Boolean?.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import io.reactivex.functions.Function

object MessageMapper : Function<Pair<Message2, Boolean?>, Message2> {
    override fun apply(t: Pair<Message2, Boolean?>): Message2 = t.first
}
