package app.feature.pincode

import com.taldanex.apigen.enums.ChatType

data class PinCodeVerifyNavigateToChat(
    val chatType: ChatType,
    val chatId: Long
) : PinCodeVerifyState()
