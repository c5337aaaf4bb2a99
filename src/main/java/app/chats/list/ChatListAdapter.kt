/*
 * Feeds a RecyclerView from a list that AsyncListDiffer diffs off the main thread. submitChatList
 * hands in each new list, and item count, item ids and binding all read the differ's current list,
 * so they stay consistent with what has been dispatched to the view.
 */
package app.chats.list

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.ChatListItem

class ChatListAdapter(private val chatListListener: ChatMessageActions) :
    RecyclerView.Adapter<ChatViewHolder>() {
    private val differ =
        AsyncListDiffer(this, ChatDiffCallback())

    /**
     * Returning true lets RecyclerView recycle a holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: ChatViewHolder): Boolean {
        return true
    }

    override fun getItemCount(): Int = differ.currentList.size

    override fun getItemId(position: Int): Long {
        // The chat's chatId serves as the RecyclerView item id.
        return differ.currentList[position].chatId
    }

    fun submitChatList(chatListIds: List<ChatListItem>) {
        differ.submitList(chatListIds)
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(differ.currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(parent, chatListListener)
    }
}
