package app.chats.list;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class LayoutInjector {
    public static void setCache(ChatListFragment chatListFragment, ChatListAdapter chatListAdapter) {
        chatListFragment.adapterChatList = chatListAdapter;
    }

    public static void setLayoutManager(ChatListFragment chatListFragment, LinearLayoutManager linearLayoutManager) {
        chatListFragment.linearLayoutManager = linearLayoutManager;
    }
}
