package app.chat.files.list

import g.a.e0.f_2

// Hands the id list on as an Iterable so it can be flattened into single ids.
object IdListFlattenerG : f_2<List<Long>, Iterable<Long>> {
    override fun apply(item: List<Long>) = flattenIds(item)

    fun flattenIds(it: List<Long>): Iterable<Long> {
        return it
    }
}
