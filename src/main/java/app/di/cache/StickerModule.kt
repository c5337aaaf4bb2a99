/*
 * Builds the sticker repository, adapter and fragment. The click listener goes into the adapter,
 * and the adapter into the fragment before any view exists.
 */
package app.di.cache

import android.content.Context
import sticker.ui.StickerPackAdapter

abstract class StickerModule() {
    companion object StickerFactory {
        @JvmStatic
        fun createRepository(appContext: Context): StickerRepository {
            return StickerRepository(appContext)
        }

        @JvmStatic
        fun createFragment(stickerAdapter: StickerPackAdapter): StickerFragment {
            return StickerFragment().apply { adapter = stickerAdapter }
        }

        @JvmStatic
        fun createAdapter(stickerClickListener: StickerClickListener): StickerPackAdapter {
            return StickerPackAdapter(stickerClickListener)
        }
    }
}
