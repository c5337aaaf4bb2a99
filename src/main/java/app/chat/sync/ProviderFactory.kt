package app.chat.sync

import android.content.Context
import core.content.provider.ResolverProvider

internal abstract class ProviderFactory {

    companion object {
        @JvmStatic
        fun createProvider(context: Context): ResolverProvider {
            val resolver = context.contentResolver
            return ResolverProvider(resolver, context)
        }
    }
}
