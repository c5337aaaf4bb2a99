/*
 * Zip function that combines a content state and a content type into one pair, keeping the state
 * first and the type second.
 */
package app.chat.presenter

import app.chat.model.MessageContentState2
import app.chat.model.MessageContentType
import io.reactivex.functions.BiFunction

object StateTypePairer : BiFunction<MessageContentState2, MessageContentType, Pair<MessageContentState2, MessageContentType>> {
  override fun apply(
    state: MessageContentState2,
    type: MessageContentType
  ): Pair<MessageContentState2, MessageContentType> = state to type
}
