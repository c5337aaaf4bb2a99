package app.chats.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.ChatListItem
import app.resources.ResourceIds
import app.util.setVisible
import com.taldanex.R

/**
 * A row of the chat list: thumbnail, name, last message, its time and the unread counter.
 */
class ChatViewHolder(parent: ViewGroup, private val listener: ChatMessageActions) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_item, parent, false)) {

    fun bind(item: ChatListItem) {
        itemView.findViewById<View>(ResourceIds.cardChatThumbnailChatItem).clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageChatThumbnailChatItem).setImageBitmap(item.thumbnail)
        itemView.findViewById<TextView>(ResourceIds.textChatNameChatItem).text = item.name
        itemView.findViewById<TextView>(ResourceIds.textChatLastMessageChatItem).text = item.lastMessage?.chatTitle ?: ""
        itemView.findViewById<TextView>(ResourceIds.textLastMsgTimeChatItem).text = item.lastMessage?.formattedDate ?: ""

        val textCount = itemView.findViewById<TextView>(ResourceIds.textChatMsgCountChatItem)
        textCount.text = item.unreadCount.toString()
        textCount.setVisible(item.unreadCount > 0)

        itemView.isEnabled = item.enabled
        itemView.isSelected = item.selected
        itemView.setOnClickListener { listener.onItemMuted(item, adapterPosition) }
        itemView.setOnLongClickListener {
            listener.onItemPinned(item, adapterPosition)
            true
        }
    }
}
