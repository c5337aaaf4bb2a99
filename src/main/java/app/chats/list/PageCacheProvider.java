package app.chats.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageCacheProvider implements Factory<ChatListFragment> {
    public static final PageCacheProvider INSTANCE = new PageCacheProvider();

    public static PageCacheProvider create() {
        return INSTANCE;
    }

    public static ChatListFragment provideCache() {
        return (ChatListFragment) Preconditions.checkNotNull(ChatListFactory.newChatFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatListFragment get() {
        return provideCache();
    }
}
