/*
 * Predicate that matches any message whose messageId equals that of the message it was built with.
 */
package app.chat.presenter

import app.messages.webpage.Message2
import java.util.function.Predicate

class MatchingMessageKeyPredicate(private val message: Message2) : Predicate<Message2> {
    override fun test(candidate: Message2): Boolean {
        return candidate.messageId == message.messageId
    }
}
