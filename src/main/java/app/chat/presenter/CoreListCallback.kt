/*
 * Adapts a MessagesIdsResult2 reply into an Observable of id lists. On OK it applies the first
 * message id with 50, emits the ids and completes; any other result completes with no item.
 */
package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.MessagesIdsResult2
import io.reactivex.ObservableEmitter

class CoreListCallback(private val chatInteractor: ChatInteractor,
                       private val emitter: ObservableEmitter<List<Long>>) : (MessagesIdsResult2) -> Unit {


    override fun invoke(coreResult: MessagesIdsResult2) {
        onCoreResult(coreResult)
    }

    private fun onCoreResult(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK) {
            chatInteractor.applyFirstMessageId(coreResult, 50)
            // toList copies the ids into a new list for the subscriber.
            emitter.onNext(coreResult.messagesIds.toList())
            emitter.onComplete()
        } else {
            emitter.onComplete()
        }
    }
}
