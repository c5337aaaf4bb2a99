package app.chats.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PageCacheStoreFactory implements Factory<ChatListAdapter> {
    public final Provider<ChatListFragment> provider;

    public PageCacheStoreFactory(Provider<ChatListFragment> provider) {
        this.provider = provider;
    }

    public static PageCacheStoreFactory create(Provider<ChatListFragment> provider) {
        return new PageCacheStoreFactory(provider);
    }

    public static ChatListAdapter provideStore(ChatListFragment chatListFragment) {
        return (ChatListAdapter) Preconditions.checkNotNull(ChatListFactory.createAdapter(chatListFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ChatListAdapter get() {
        return provideStore(this.provider.get());
    }
}
