/*
 * Rows match by contact id and count as unchanged while id and name agree, so a row whose only
 * change is its avatar is not redrawn.
 */
package app.di.blockedcontacts

import androidx.recyclerview.widget.DiffUtil

class BlockedContactDiffCallback : DiffUtil.ItemCallback<BlockedContact>() {
    override fun areItemsTheSame(oldItem: BlockedContact, newItem: BlockedContact) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: BlockedContact, newItem: BlockedContact) = oldItem == newItem
}
