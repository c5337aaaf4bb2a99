/*
 * Builds the parts of a forward-chat list through static calls: an adapter bound to message
 * actions, a layout manager and a new list fragment.
 */
package app.di.feed.recycler

import androidx.recyclerview.widget.LinearLayoutManager
import app.chats.list.ChatListAdapter
import app.chats.list.ChatMessageActions
import app.di.feed.ForwardFragment

abstract class ForwardChatListFactory{
    companion object Factory{
        @JvmStatic
        fun createAdapter(forwardChatListFragmentTest: ChatMessageActions): ChatListAdapter  =
            ChatListAdapter(forwardChatListFragmentTest).apply {
                // Stable ids let RecyclerView match items across data updates.
                setHasStableIds(true) }
        /**
         * requireContext throws if the fragment is not attached, so call this only while it is.
         */
        @JvmStatic
        fun createLayoutManager(context: ForwardFragment) =
            LinearLayoutManager(context.requireContext())

        @JvmStatic
        fun createPresenter() = ShareChatListFragment()
    }
}
