/*
 * Converts the chat library's enums and structs into the app's own model types, and wraps two
 * callback-based ChatsManager requests as suspend functions. Each suspend function starts the
 * request inside suspendCoroutine and resumes the caller from the result delegate, after running
 * the delegate's raw values through the mappers above it. getChatByJoinUrl also makes a second,
 * synchronous ChatsManager call from inside its delegate to look up the type of the returned chat.
 * The enum mappers are exhaustive when-expressions without else, so a new library constant stops
 * them compiling until it is mapped.
 */
package app.chat.util

import com.taldanex.apigen.enums.APIResult
import com.taldanex.apigen.enums.ChatType
import com.taldanex.apigen.enums.GetChatResult
import com.taldanex.apigen.enums.IVUrlType
import com.taldanex.apigen.enums.InternalUrlType
import com.taldanex.apigen.enums.ProcessUrlResult
import com.taldanex.apigen.iface.ChatsManager
import com.taldanex.apigen.structs.ChatTypeResultV2
import com.taldanex.apigen.structs.ProcessUrlInfo

import app.chat.model.ChatActionResult
import app.chat.model.ChatInviteSource
import app.chat.model.ChatType2
import app.chat.model.ChatTypeProperties2
import app.chat.model.CoreChatTypeInfo
import app.chat.model.JoinChatResult
import app.chat.model.RequestJoinChat
import app.chat.model.RequestProcessUrl
import app.chat.model.UrlType

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Both the library's Unknown and a null type become UNKNOWN, so callers can pass an optional
 * internal URL type directly.
 */
fun mapInternalUrlKind(type: InternalUrlType?): ChatInviteSource {
    return when (type) {
        InternalUrlType.JoinChat -> ChatInviteSource.JOIN_CHAT
        InternalUrlType.Message -> ChatInviteSource.MESSAGE
        InternalUrlType.Unknown -> ChatInviteSource.UNKNOWN
        null -> ChatInviteSource.UNKNOWN
    }
}

fun toProcessUrlStatus(result: ProcessUrlResult): ChatActionResult {
    return when (result) {
        ProcessUrlResult.Ok -> ChatActionResult.OK
        ProcessUrlResult.NetworkError -> ChatActionResult.NETWORK_ERROR
    }
}

fun toUrlKind(type: IVUrlType): UrlType {
    return when (type) {
        IVUrlType.IVUrl -> UrlType.IV_URL
        IVUrlType.InternalUrl -> UrlType.INTERNAL_URL
        IVUrlType.OriginalUrl -> UrlType.ORIGINAL_URL
    }
}

/**
 * A null type has no chat kind and is reported as InvalidId.
 */
fun toChatKind(type: ChatType?): ChatType2 {
    return when (type) {
        ChatType.Channel -> ChatType2.Channel
        ChatType.Group -> ChatType2.Group
        ChatType.Private -> ChatType2.Private
        ChatType.Single -> ChatType2.Single
        null -> ChatType2.InvalidId
    }
}

/**
 * Flags are copied one to one, except encrypted, which is the negation of the library's
 * unencrypted flag. A null input gives null rather than a default set of properties.
 */
fun toChatProperties(
    properties: com.taldanex.apigen.structs.ChatTypeProperties?
): ChatTypeProperties2? {
    return properties?.let {
        ChatTypeProperties2(
            callsDisabled = it.callsDisabled,
            onlyAdminCanWrite = it.onlyAdminCanWrite,
            dontShowNotAdmins = it.dontShowNotAdmins,
            dontSendServiceMessageToNotAdmins = it.dontSendServiceMessageToNotAdmins,
            forceMaxUsersTo500 = it.forceMaxUsersTo500,
            encrypted = !it.unencrypted,
            freeToJoin = it.freeToJoin
        )
    }
}

/**
 * The value is read only when the API result is Ok; any other result gives InvalidId. An Ok result
 * with a null value also ends as InvalidId through toChatKind.
 */
fun toChatKindOrInvalid(result: ChatTypeResultV2): ChatType2 {
    return if (result.result == APIResult.Ok) {
        toChatKind(result.value)
    } else {
        ChatType2.InvalidId
    }
}

fun toJoinChatResult(result: GetChatResult): JoinChatResult {
    return when (result) {
        GetChatResult.Ok -> JoinChatResult.OK
        GetChatResult.InvalidId -> JoinChatResult.INVALID_ID
        GetChatResult.InvalidUrl -> JoinChatResult.INVALID_URL
        GetChatResult.NetworkError -> JoinChatResult.NETWORK_ERROR
        GetChatResult.AlreadyMember -> JoinChatResult.ALREADY_MEMBER
        GetChatResult.UnknownError -> JoinChatResult.UNKNOWN_ERROR
    }
}

fun internalUrlKind(type: InternalUrlType?): ChatInviteSource {
    return mapInternalUrlKind(type)
}

/**
 * Suspends until the join-URL delegate fires, then returns the mapped status with the chat id and
 * its looked-up chat type.
 */
suspend fun getChatByJoinUrl(
    chatsManager: ChatsManager,
    joinUrl: String,
    password: String,
    settings: Boolean
): RequestJoinChat = suspendCoroutine { continuation ->
    chatsManager.requestGetChatByJoinUrl(joinUrl, password, settings, object : ChatsManager.GetChatByJoinUrlResultDelegate {
        override fun invoke(result: GetChatResult, chatId: Long) {
            val status = toJoinChatResult(result)
            // Runs on whichever thread invokes the delegate, and is made with the returned chatId
            // whatever the join status was.
            val chatTypeResult = chatsManager.getChatTypeV2Sync(chatId)
            val chatType = CoreChatTypeInfo(
                chatType = toChatKindOrInvalid(chatTypeResult),
                chatTypeProperties = toChatProperties(chatTypeResult.properties)
            ).chatType

            // Resuming hands the combined result back to the suspended caller; nothing after this
            // line runs in the delegate.
            continuation.resume(
                RequestJoinChat(
                    result = status,
                    chatId = chatId,
                    chatType = chatType
                )
            )
        }
    })
}

/**
 * Returns the parsed URL details paired with the request status; the details are mapped even when
 * the status is NETWORK_ERROR.
 */
suspend fun processUrl(
    manager: ChatsManager,
    url: String
): Pair<RequestProcessUrl, ChatActionResult> = suspendCoroutine { continuation ->
    manager.requestProcessUrl(url, object : ChatsManager.ProcessUrlResultDelegate {
        // info.internalType goes through internalUrlKind, so a null internal type is reported as
        // UNKNOWN.
        override fun invoke(result: ProcessUrlResult, info: ProcessUrlInfo) {
            continuation.resume(
                RequestProcessUrl(
                    toUrlKind(info.type),
                    internalUrlKind(info.internalType),
                    info.processedUrl,
                    info.originalUrl
                ) to toProcessUrlStatus(result)
            )
        }
    })
}
