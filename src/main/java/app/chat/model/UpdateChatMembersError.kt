package app.chat.model

class UpdateChatMembersError(val type: UpdateChatMembersResult) : Exception("UpdateChatMembersError: $type")
