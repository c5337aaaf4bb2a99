/*
 * Supplies a ForwardPagerAdapter to Dagger: get pulls a FragmentManager from the stored provider
 * and hands it to the static provideFeedFragment, which delegates to
 * ForwardModule.createPagerAdapter. This class caches nothing, so each get repeats the provider
 * lookup.
 */
package app.di.feed;

import androidx.fragment.app.FragmentManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedFragmentFactory implements Factory<ForwardPagerAdapter> {
    public final Provider<FragmentManager> fragmentManagerProvider;

    public FeedFragmentFactory(Provider<FragmentManager> fragmentManagerProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
    }

    public static FeedFragmentFactory create(Provider<FragmentManager> fragmentManagerProvider) {
        return new FeedFragmentFactory(fragmentManagerProvider);
    }

    @Override
    public ForwardPagerAdapter get() {
        return provideFeedFragment(this.fragmentManagerProvider.get());
    }

    public static ForwardPagerAdapter provideFeedFragment(FragmentManager fragmentManager) {
        // A null from createPagerAdapter becomes a NullPointerException carrying this message, so
        // callers never receive null.
        return Preconditions.checkNotNull(ForwardModule.createPagerAdapter(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
