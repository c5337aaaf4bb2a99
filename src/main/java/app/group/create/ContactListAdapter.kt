/*
 * Shows the chosen contacts as a list where each row has a display name, a thumbnail avatar and a
 * delete icon. The owner hands in a list through submitSorted, which orders it by name and passes
 * it to the ListAdapter. The ListAdapter diffs it with ContactDiffCallback, and rows are filled in
 * onBindViewHolder. A click on a row's delete icon goes through ContactDeleteClickListener to the
 * ContactDeleteListener given to the constructor, together with the bound item and its current
 * adapter position.
 */
package app.group.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.chat.create.ContactDiffCallback
import app.chat.message.SimpleContactListItem
import app.resources.ResourceIds
import com.taldanex.R

class ContactListAdapter(private val contactClickListener: ContactDeleteListener) : ListAdapter<SimpleContactListItem, ContactListAdapter.ContactViewHolder>(ContactDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val contactView: View = LayoutInflater.from(parent.context)
                .inflate(
                        R.layout.contact_item_with_delete,
                        parent, false)

        return ContactViewHolder(contactView)
    }


    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current, contactClickListener)
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order too, then submits that
     * same list for diffing.
     */
    fun submitSorted(input: MutableList<SimpleContactListItem>) {
        input.sortWith(ContactNameComparator)
        submitList(input)
    }

    /**
     * Orders by display name without regard to case, so "Alice" sorts before "bob" even though
     * uppercase letters come before lowercase ones in a plain comparison.
     */
    object ContactNameComparator : Comparator<SimpleContactListItem> {
        override fun compare(contact: SimpleContactListItem, other: SimpleContactListItem) = contact.displayName.compareTo(other.displayName, true)
    }

    inner class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val contactDisplayName: TextView
        private val contactAvaView: ImageView

        init {
            contactDisplayName = view.findViewById(ResourceIds.textContactDisplayNameContactItemWithDelete)
            contactAvaView = view.findViewById(ResourceIds.imageContactAvaContactItemWithDelete)
        }

        fun bind(contact: SimpleContactListItem, contactDelete: ContactDeleteListener) {
            contactDisplayName.text = contact.displayName
            contactAvaView.clipToOutline = true
            contactAvaView.setImageBitmap(contact.thumbnail)
            // The listener is set again on every bind because holders are recycled for other
            // items, and each new listener carries the item just bound.
            itemView.findViewById<ImageView>(ResourceIds.imageContactDeleteContactItemWithDelete).setOnClickListener(ContactDeleteClickListener(contactDelete, contact, this))
        }

        inner class ContactDeleteClickListener(private val contactClickListener: ContactDeleteListener,
                                               private val simpleContactListItem: SimpleContactListItem,
                                               private val viewHolder: ContactViewHolder) : View.OnClickListener {
            /**
             * The position is read when the click happens, not at bind time, so it follows any
             * moves made since the row was bound.
             */
            override fun onClick(view: View) {
                contactClickListener.onContactDelete(simpleContactListItem, viewHolder.adapterPosition)
            }
        }
    }
}
