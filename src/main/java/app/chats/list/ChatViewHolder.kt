package app.chats.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.ChatListItem
import app.chat.messages.BubbleTypeMapper
import app.chat.messages.MessageAdapter
import app.chat.presenter.ChatListener
import app.messages.webpage.Message2
import app.messages.webpage.ServiceMessage
import app.resources.ResourceIds
import app.util.setVisible
import com.taldanex.R
import java.lang.reflect.Proxy

/**
 * A row of the chat list: thumbnail, name, last message, its time and the unread counter.
 */
class ChatViewHolder(parent: ViewGroup, private val listener: ChatMessageActions) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.chat_item, parent, false)) {

    fun bind(item: ChatListItem) {
        itemView.findViewById<View>(ResourceIds.cardChatThumbnailChatItem).clipToOutline = true
        itemView.findViewById<ImageView>(ResourceIds.imageChatThumbnailChatItem).setImageBitmap(item.thumbnail)
        itemView.findViewById<TextView>(ResourceIds.textChatNameChatItem).text = item.name
        itemView.findViewById<TextView>(ResourceIds.textChatLastMessageChatItem).text = lastMessageText(item.lastMessage)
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

    // a service message (a group's event, a call) reads as its bubble on the chat screen: the chat's adapter builds that
    // bubble, which is only read here, so its clicks go nowhere
    private fun lastMessageText(message: Message2?): CharSequence {
        if (message !is ServiceMessage) return message?.chatTitle ?: ""
        val clicks = Proxy.newProxyInstance(ChatListener::class.java.classLoader, arrayOf(ChatListener::class.java)) { _, _, _ -> null } as ChatListener
        val mapper = BubbleTypeMapper()
        val bubble = MessageAdapter(clicks, mapper, 0f).onCreateViewHolder(itemView as ViewGroup,
            mapper.getBubbleType(message.contentType, message.status, message.incoming, message.serviceType))
        bubble.bind(message)
        return listOf(ResourceIds.textMessageMessageService, ResourceIds.textCallType, ResourceIds.textLength, ResourceIds.textMessageMessageUnknownIn)
            .mapNotNull { bubble.itemView.findViewById<TextView>(it)?.text?.takeIf(CharSequence::isNotEmpty) }.joinToString(", ")
    }
}
