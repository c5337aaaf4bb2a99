/*
 * Zip function that pairs a Boolean flag with a content state, flag first.
 */
package app.chat.presenter

import app.chat.model.MessageContentState2
import io.reactivex.functions.BiFunction

object StateFlagPairer : BiFunction<Boolean, MessageContentState2, Pair<Boolean, MessageContentState2>> {
  override fun apply(
    flag: Boolean,
    state: MessageContentState2
  ): Pair<Boolean, MessageContentState2> = flag to state
}
