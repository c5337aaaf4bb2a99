/*
 * Stateless Dagger factory for ShareChatListFragment: INSTANCE() returns the shared INSTANCE, and
 * both get and create end in ForwardChatListFactory.createPresenter.
 */
package app.di.feed.recycler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecyclerModuleFactory implements Factory<ShareChatListFragment> {

    public static final RecyclerModuleFactory INSTANCE = new RecyclerModuleFactory();

    public static RecyclerModuleFactory INSTANCE() {
        return INSTANCE;
    }

    @Override
    public ShareChatListFragment get() {
        return create();
    }

    public static ShareChatListFragment create() {
        // A null from createPresenter raises a NullPointerException instead of being returned.
        return Preconditions.checkNotNull(ForwardChatListFactory.createPresenter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
