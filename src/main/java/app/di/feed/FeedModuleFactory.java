/*
 * Dagger factory for ForwardFragment that needs no inputs, so one shared INSTANCE serves every
 * request and create returns it.
 */
package app.di.feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedModuleFactory implements Factory<ForwardFragment> {

    public static final FeedModuleFactory INSTANCE = new FeedModuleFactory();

    public static FeedModuleFactory create() {
        return INSTANCE;
    }

    @Override
    public ForwardFragment get() {
        return provideFeedModule();
    }

    public static ForwardFragment provideFeedModule() {
        // Each get goes through ForwardModule.createForwardFragment, and a null from it fails here
        // with a NullPointerException.
        return Preconditions.checkNotNull(ForwardModule.createForwardFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
