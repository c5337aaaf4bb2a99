package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.chat.model.GetChatMessagesException
import app.chat.model.MessagesIdsResult2
import g.a.r
import java.util.concurrent.atomic.AtomicReference

class ChatFetchFirstCallback(
    private val chat: ChatInteractor,
    private val emitter: r<Triple<Int?, List<Long>, Boolean>>,
    private val index: AtomicReference<Int?>
) : (MessagesIdsResult2) -> Unit {

    override fun invoke(coreResult: MessagesIdsResult2) {
        if (coreResult.result == ChatFetchResult.OK) {
            chat.applyFirstMessageId(coreResult, 50)
            emitter.e(Triple(index.get(), coreResult.messagesIds, true))
            emitter.c()
        } else {
            emitter.a(GetChatMessagesException(coreResult.result))
        }
    }
}
