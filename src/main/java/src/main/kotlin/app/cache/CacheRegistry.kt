package app.cache

import android.util.LruCache

/**
 * Реестр кешей LruCache, поддерживающих полную очистку.
 */
interface CacheRegistry {
    fun register(cache: LruCache<*, *>): LruCache<*, *>
    fun clearAll()
}
