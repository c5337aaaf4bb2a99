/*
 * Stream filter that lets through only pairs whose content state is MessageContentAvailable.
 */
package app.chat.presenter

import app.chat.model.MessageContentState2
import io.reactivex.functions.Predicate

object ContentAvailableFilter : Predicate<Pair<MessageContentState2, Boolean>> {
  override fun test(
    it: Pair<MessageContentState2, Boolean>
  ): Boolean {
    val (state, _) = it
    // The Boolean half is ignored, so (MessageContentAvailable, false) passes just as
    // (MessageContentAvailable, true) does.
    return state == MessageContentState2.MessageContentAvailable
  }
}
