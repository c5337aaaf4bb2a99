/*
 * Collects registered LruCache instances in a list so that clearAll evicts them all at once;
 * register returns the same cache it was given.
 */
package app.cache

import android.util.LruCache

class LruCacheRegistry : CacheRegistry {
    private val caches = mutableListOf<LruCache<*, *>>()
    override fun <K, V> register(cache: LruCache<K, V>): LruCache<K, V> {
        caches.add(cache)
        return cache
    }

    override fun clearAll() {
        caches.forEach { it.evictAll() }
    }
}
