/*
 * Exposes message deletion on ChatsManager as a suspend function and turns the manager's overall
 * result and per-message results into app model types. The manager's delegate reports one overall
 * status plus a list of per-message structs. Each struct is mapped on its own, and the list keeps
 * its order.
 */
package app.api

import com.taldanex.apigen.enums.MessageRemoveResult
import com.taldanex.apigen.enums.RemoveChatMessagesResult
import com.taldanex.apigen.iface.ChatsManager
import com.taldanex.apigen.structs.MessageRemoveResultStruct

import app.chat.model.MessageRemove
import app.chat.model.MessageRemoveResult2
import app.chat.model.RemoveChatMessages
import app.chat.model.RemoveMessagesResult

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * When the struct or its result is missing, the message id is unknown, so the entry uses -1 as its
 * id together with UnknownError; otherwise the id is copied and the result is mapped by name.
 */
fun mapMessageRemoveResult(struct: MessageRemoveResultStruct?): MessageRemove {
    val result = struct?.result

    return if (struct != null && result != null) {
        when (result) {
            MessageRemoveResult.Ok -> MessageRemove(struct.messageId, MessageRemoveResult2.Ok)
            MessageRemoveResult.InsufficientPrivileges -> MessageRemove(
                struct.messageId,
                MessageRemoveResult2.InsufficientPrivileges
            )
            MessageRemoveResult.InvalidMessageId -> MessageRemove(
                struct.messageId,
                MessageRemoveResult2.InvalidMessageId
            )
            MessageRemoveResult.UnknownError -> MessageRemove(struct.messageId, MessageRemoveResult2.UnknownError)
        }
    } else {
        MessageRemove(-1, MessageRemoveResult2.UnknownError)
    }
}

/**
 * A null overall result is reported as InvalidChatId.
 */
fun mapRemoveChatMessagesResult(result: RemoveChatMessagesResult?) = when (result) {
    RemoveChatMessagesResult.Ok -> RemoveMessagesResult.Ok
    RemoveChatMessagesResult.InvalidChatId -> RemoveMessagesResult.InvalidChatId
    RemoveChatMessagesResult.TooManyMessages -> RemoveMessagesResult.TooManyMessages
    null -> RemoveMessagesResult.InvalidChatId
}

/**
 * The ids are copied into a new ArrayList before the call, so the manager never holds the caller's
 * list, and later changes to that list do not reach it.
 */
suspend fun ChatsManager.removeChatMessages(
    chatId: Long,
    messageIds: List<Long>
): RemoveChatMessages = suspendCoroutine { cont ->
    removeChatMessages(
        chatId,
        arrayListOf<Long>().apply { addAll(messageIds) },
        ChatsManager.RemoveChatMessagesResultDelegate { removeChatMessagesResult, results ->
            cont.resume(
                RemoveChatMessages(
                    results.map { mapMessageRemoveResult(it) },
                    mapRemoveChatMessagesResult(removeChatMessagesResult)
                )
            )
        }
    )
}
