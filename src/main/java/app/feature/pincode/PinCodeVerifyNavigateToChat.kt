package app.feature.pincode

import app.core.model.ChatType

data class PinCodeVerifyNavigateToChat(
    val chatType: ChatType,
    val chatId: Long
) : PinCodeVerifyState()
