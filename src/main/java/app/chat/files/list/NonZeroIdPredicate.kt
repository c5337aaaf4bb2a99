package app.chat.files.list

import io.reactivex.functions.Predicate

// Lets a list through only when the captured id is set; the list itself is not inspected.
class NonZeroIdPredicate(private val id: Int) : Predicate<List<Long>> {
    /**
     * Every list, even an empty one, gets the same answer from the id.
     */
    override fun test(it: List<Long>) = id != 0
}
