package app.chat.files.list

import g.a.e0.g_2

// Lets a list through only when the captured id is set; the list itself is not inspected.
class NonZeroIdPredicate(private val id: Int) : g_2<List<Long>> {
    override fun test(it: List<Long>) = id != 0
}
