/*
 * Builds a StickerFragment around a StickerPackAdapter through StickerModule.createFragment. get()
 * takes an adapter from the Provider and passes it to the static provideConfigValue, which rejects
 * a null fragment with a NullPointerException. This class keeps no fragment or adapter between
 * calls.
 */
package app.di.cache;

import sticker.ui.StickerPackAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigValueFactory implements Factory<StickerFragment> {
    public final Provider<StickerPackAdapter> adapterProvider;

    public ConfigValueFactory(Provider<StickerPackAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static ConfigValueFactory create(Provider<StickerPackAdapter> adapterProvider) {
        return new ConfigValueFactory(adapterProvider);
    }

    public static StickerFragment provideConfigValue(StickerPackAdapter adapter) {
        final StickerFragment result = StickerModule.createFragment(adapter);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StickerFragment get() {
        return provideConfigValue(adapterProvider.get());
    }
}
