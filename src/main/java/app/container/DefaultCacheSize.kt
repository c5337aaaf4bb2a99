/*
 * Supplies a fixed cache size of 52,428,800 bytes as a function.
 */
package app.container

object DefaultCacheSize: () -> Long {
    override fun invoke(): Long
        = defaultCacheSize()

    fun defaultCacheSize(): Long {
        return 50 * 1024 * 1024 // 50 mb
    }
}
