/*
 * Creates a StickerRepository from a Context through StickerModule.createRepository. On each get()
 * it reads the Context from its Provider and throws NullPointerException if the result is null.
 * The static provideContextConfig does the same for a Context already at hand.
 */
package app.di.cache;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextConfigFactory implements Factory<StickerRepository> {
    public final Provider<Context> contextProvider;

    public ContextConfigFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextConfigFactory create(Provider<Context> contextProvider) {
        return new ContextConfigFactory(contextProvider);
    }

    public static StickerRepository provideContextConfig(Context context) {
        final StickerRepository result = StickerModule.createRepository(context);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StickerRepository get() {
        return provideContextConfig(contextProvider.get());
    }
}
