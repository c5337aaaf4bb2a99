package app.chat.repository

import app.chat.model.ChatMemberRole
import javax.inject.Inject

/**
 * The role of the user in the open channel
 */
class ChatChannelRepository @Inject constructor() {

    private var role: ChatMemberRole = ChatMemberRole.User

    fun getChatMemberRole(): ChatMemberRole = role

    fun setChatMemberRole(chatMemberRole: ChatMemberRole) {
        role = chatMemberRole
    }
}
