/*
 * Builds a StickerPackAdapter tied to a StickerClickListener by calling
 * StickerModule.createAdapter. The factory holds only the listener Provider. get() takes a
 * listener from it and hands that listener to the static provideConfig, which throws
 * NullPointerException if createAdapter returns null.
 */
package app.di.cache;

import sticker.ui.StickerPackAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigFactory implements Factory<StickerPackAdapter> {
    public final Provider<StickerClickListener> stickerClickListenerProvider;

    public ConfigFactory(Provider<StickerClickListener> stickerClickListenerProvider) {
        this.stickerClickListenerProvider = stickerClickListenerProvider;
    }

    public static ConfigFactory create(Provider<StickerClickListener> stickerClickListenerProvider) {
        return new ConfigFactory(stickerClickListenerProvider);
    }

    public static StickerPackAdapter provideConfig(StickerClickListener stickerClickListener) {
        final StickerPackAdapter result = StickerModule.createAdapter(stickerClickListener);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StickerPackAdapter get() {
        // A listener is requested on every call, so each adapter gets whatever the Provider yields
        // at that moment.
        return provideConfig(stickerClickListenerProvider.get());
    }
}
