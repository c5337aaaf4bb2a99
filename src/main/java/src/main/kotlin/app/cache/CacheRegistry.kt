package app.cache

import android.util.LruCache

/**
 * Реестр кешей LruCache, поддерживающих полную очистку.
 */
interface CacheRegistry {
    /**
     * Returns the same instance it was given, so a cache can be created and registered in one
     * expression.
     */
    fun <K, V> register(cache: LruCache<K, V>): LruCache<K, V>
    fun clearAll()
}
