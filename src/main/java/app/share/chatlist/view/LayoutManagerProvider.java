package app.share.chatlist.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.di.feed.ForwardFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerProvider implements Factory<LinearLayoutManager> {

    public final Provider<ForwardFragment> forwardFragment;

    public LayoutManagerProvider(Provider<ForwardFragment> forwardFragment) {
        this.forwardFragment = forwardFragment;
    }

    public static LayoutManagerProvider create(Provider<ForwardFragment> forwardFragment) {
        return new LayoutManagerProvider(forwardFragment);
    }

    public static LinearLayoutManager provideLayoutManager(ForwardFragment forwardFragment) {
        return Preconditions.checkNotNull(ContactListModule.newLayoutManager(forwardFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(this.forwardFragment.get());
    }
}
