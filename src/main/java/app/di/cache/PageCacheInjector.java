/*
 * Writes the given StickerPackAdapter into a StickerFragment's adapter field, replacing any
 * adapter already set.
 */
package app.di.cache;

import sticker.ui.StickerPackAdapter;

public final class PageCacheInjector {
    public static void setConfig(StickerFragment instance, StickerPackAdapter config) {
        instance.adapter = config;
    }
}
