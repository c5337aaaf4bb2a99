package app.chats.list

import androidx.recyclerview.widget.DiffUtil
import app.chat.message.ChatListItem

class ChatDiffCallback : DiffUtil.ItemCallback<ChatListItem>() {

    override fun areItemsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean =
        oldItem.chatId == newItem.chatId

    override fun areContentsTheSame(oldItem: ChatListItem, newItem: ChatListItem): Boolean =
        oldItem == newItem
}
