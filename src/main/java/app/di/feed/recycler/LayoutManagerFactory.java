/*
 * Supplies a LinearLayoutManager built from a ForwardFragment: get fetches the fragment from its
 * provider and passes it through the static provideLayoutManager to
 * ForwardChatListFactory.createLayoutManager.
 */
package app.di.feed.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.di.feed.ForwardFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<LinearLayoutManager> {
    public final Provider<ForwardFragment> pageProvider;

    public LayoutManagerFactory(Provider<ForwardFragment> pageProvider) {
        this.pageProvider = pageProvider;
    }

    public static LayoutManagerFactory create(Provider<ForwardFragment> pageProvider) {
        return new LayoutManagerFactory(pageProvider);
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(this.pageProvider.get());
    }

    public static LinearLayoutManager provideLayoutManager(ForwardFragment forwardFragment) {
        // A null layout manager is rejected here with a NullPointerException, so this factory
        // never hands out null.
        return Preconditions.checkNotNull(ForwardChatListFactory.createLayoutManager(forwardFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
