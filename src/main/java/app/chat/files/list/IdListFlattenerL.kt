package app.chat.files.list

import io.reactivex.functions.Function

// Hands the id list on as an Iterable so it can be flattened into single ids.
object IdListFlattenerL : Function<List<Long>, Iterable<Long>> {
    override fun apply(item: List<Long>) = flattenIds(item)

    /**
     * Returns the same list instance, so later changes to it show through.
     */
    fun flattenIds(fileList: List<Long>): Iterable<Long> {
        return fileList
    }
}
