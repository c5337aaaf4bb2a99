package app.subscription;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistContextProvider implements Factory<SubscriptionFragment> {

    public static final PlaylistContextProvider INSTANCE = new PlaylistContextProvider();

    public static PlaylistContextProvider getInstance() {
        return INSTANCE;
    }

    public static SubscriptionFragment provideContext() {
        return Preconditions.checkNotNull(SubscriptionFragmentFactory.create(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SubscriptionFragment get() {
        return provideContext();
    }
}
