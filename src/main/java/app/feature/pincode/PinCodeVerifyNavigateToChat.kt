/*
 * State carrying the chat to open after unlock, with its type and id.
 */
package app.feature.pincode

import app.chat.model.ChatType

data class PinCodeVerifyNavigateToChat(
    val chatType: ChatType,
    val chatId: Long
) : PinCodeVerifyState()
