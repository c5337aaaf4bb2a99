/*
 * DiffUtil item callback for Member lists: two items are the same member when their ids match, and
 * their contents match when equals holds.
 */
package chat.members.presenter

import androidx.recyclerview.widget.DiffUtil
import app.chat.model.Member

class MemberDiffCallback : DiffUtil.ItemCallback<Member>() {

    override fun areItemsTheSame(oldItem: Member, newItem: Member): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Member, newItem: Member): Boolean {
        // Matching ids with unequal members make DiffUtil rebind that row in place.
        return oldItem == newItem
    }
}
