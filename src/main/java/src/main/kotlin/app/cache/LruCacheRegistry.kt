package app.cache

import android.util.LruCache

class LruCacheRegistry : CacheRegistry {
    private val caches = mutableListOf<LruCache<*, *>>()
    override fun register(cache: LruCache<*, *>): LruCache<*, *> {
        caches.add(cache)
        return cache
    }

    override fun clearAll() {
        caches.forEach { it.evictAll() }
    }
}
