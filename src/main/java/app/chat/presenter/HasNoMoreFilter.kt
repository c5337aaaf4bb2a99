/*
 * An RxJava predicate that passes a pair only when its Boolean is false.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import io.reactivex.functions.Predicate

object HasNoMoreFilter : Predicate<Pair<Message2, Boolean>> {

    override fun test(t: Pair<Message2, Boolean>) = !t.second
}
