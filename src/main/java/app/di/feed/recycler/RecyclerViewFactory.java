/*
 * Supplies a ChatListAdapter: get fetches a ChatMessageActions from its provider and passes it
 * through the static provideRecyclerView to ForwardChatListFactory.createAdapter.
 */
package app.di.feed.recycler;

import app.chats.list.ChatListAdapter;
import app.chats.list.ChatMessageActions;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecyclerViewFactory implements Factory<ChatListAdapter> {
    public final Provider<ChatMessageActions> viewProvider;

    public RecyclerViewFactory(Provider<ChatMessageActions> viewProvider) {
        this.viewProvider = viewProvider;
    }

    public static RecyclerViewFactory create(Provider<ChatMessageActions> viewProvider) {
        return new RecyclerViewFactory(viewProvider);
    }

    @Override
    public ChatListAdapter get() {
        return provideRecyclerView(this.viewProvider.get());
    }

    public static ChatListAdapter provideRecyclerView(ChatMessageActions chatMessageActions) {
        // checkNotNull turns a null adapter into a NullPointerException, so this factory never
        // hands out null.
        return Preconditions.checkNotNull(ForwardChatListFactory.createAdapter(chatMessageActions), "Cannot return null from a non-@Nullable @Provides method");
    }
}
