package app.chat.presenter

import app.chat.model.ChatFetchResult
import app.messages.webpage.Message2
import g.a.r
import g.a.s
import java.util.LinkedList

class LoadMessagesAroundSubscriber(
    private val ids: List<Long>,
    private val position: Int,
    private val showSplash: Boolean,
    private val chat: ChatInteractor
) : s<Triple<Int, LinkedList<Message2>, Boolean>> {

    override fun a(emitter: r<Triple<Int, LinkedList<Message2>, Boolean>>) {
        if (ids.size == 0) {
            emitter.e(Triple(position, LinkedList<Message2>(), showSplash))
            emitter.c()
        } else {
            val pendingIndex = chat.messageRepository.pendingIndex
            if (pendingIndex > 0) {
                chat.resetMessageState()
                chat.chatRepository.fetchAround(1, chat.chatRepository.chatId) { coreResult ->
                    if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
                        chat.messageRepository.lastId = coreResult.messagesIds[coreResult.messagesIds.size - 1]
                        chat.addMessagesDown(ids)
                        emitter.e(Triple(chat.messageRepository.cachedMessageIds.indexOf(pendingIndex), chat.messageRepository.cachedMessages, showSplash))
                        emitter.c()
                        chat.messageRepository.pendingIndex = -1
                    } else {
                        emitter.a(IllegalArgumentException("setCacheMessagesAndGetNeedSplash ${coreResult.result}"))
                        emitter.c()
                    }
                }
            } else {
                chat.resetMessageState()
                chat.chatRepository.fetchAround(1, chat.chatRepository.chatId) { coreResult ->
                    if (coreResult.result == ChatFetchResult.OK && coreResult.messagesIds.isNotEmpty()) {
                        chat.messageRepository.lastId = coreResult.messagesIds[coreResult.messagesIds.size - 1]
                        chat.addMessagesDown(ids)
                        emitter.e(Triple(position, chat.messageRepository.cachedMessages, showSplash))
                        emitter.c()
                    } else {
                        emitter.a(IllegalArgumentException("setCacheMessagesAndGetNeedSplash ${coreResult.result}"))
                        emitter.c()
                    }
                }
            }
        }
    }
}
