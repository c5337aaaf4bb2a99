/*
 * UI event carrying the two list indices of a contact move.
 */
package app.chat.create

class ContactMoveEvent internal constructor(private val toIndex: Int, private val fromIndex: Int) : UiEvent() {
    val from: Int
        get() = toIndex

    val to: Int
        get() = fromIndex
}
