/*
 * Builds a ShotWatcher from the given context and its content resolver.
 */
package app.chat.sync

import android.content.Context
import com.screenshot.detector.ShotWatcher

internal abstract class ProviderFactory {

    companion object {
        @JvmStatic
        fun createProvider(context: Context): ShotWatcher {
            val resolver = context.contentResolver
            return ShotWatcher(resolver, context)
        }
    }
}
