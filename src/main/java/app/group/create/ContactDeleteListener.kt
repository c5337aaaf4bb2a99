package app.group.create

import app.chat.message.SimpleContactListItem

/**
 * Notified when the delete icon of a selected contact item is clicked.
 */
interface ContactDeleteListener {
    /**
     * The position is read when the icon is clicked and can be RecyclerView.NO_POSITION.
     */
    fun onContactDelete(simpleContactListItem: SimpleContactListItem, layoutPosition: Int)
}
