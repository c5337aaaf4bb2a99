/*
 * Static setters that store an injected ChatListAdapter and LinearLayoutManager in
 * ShareChatListFragment's adapterChatList and linearLayoutManager fields; setItemDecoration sets
 * the adapter.
 */
package app.di.feed.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.chats.list.ChatListAdapter;

public final class RecyclerMembersInjector {
    public static void setItemDecoration(ShareChatListFragment shareChatListFragment, ChatListAdapter chatListAdapter) {
        shareChatListFragment.adapterChatList = chatListAdapter;
    }

    public static void setLayoutManager(ShareChatListFragment shareChatListFragment, LinearLayoutManager layoutManager) {
        shareChatListFragment.linearLayoutManager = layoutManager;
    }
}
