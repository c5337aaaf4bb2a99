/*
 * Tells DiffUtil how to compare contact rows: a matching id means the same row, and full equality
 * decides whether that row's content changed.
 */
package app.chat.create

import androidx.recyclerview.widget.DiffUtil
import app.chat.message.SimpleContactListItem

class ContactDiffCallback : DiffUtil.ItemCallback<SimpleContactListItem>() {

    override fun areContentsTheSame(
            oldItem: SimpleContactListItem,
            newItem: SimpleContactListItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
            oldItem: SimpleContactListItem,
            newItem: SimpleContactListItem
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
