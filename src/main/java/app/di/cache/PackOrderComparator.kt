/*
 * Orders pack ids by their configured pos, and ids missing from the config count as 0.
 */
package app.di.cache

class PackOrderComparator(private val config: Map<String, PackConfig>) : Comparator<String> {
    override fun compare(first: String, second: String): Int {
        val pos1 = config[first]?.getPos() ?: 0
        val pos2 = config[second]?.getPos() ?: 0

        return pos1.compareTo(pos2)
    }
}
