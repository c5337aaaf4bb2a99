/*
 * Shows the selected contacts as rows with a name, a thumbnail and a delete icon, using a
 * ListAdapter that diffs lists with ContactDiffCallback. submitContacts sorts a list by display
 * name before handing it to the adapter. Each bound row routes delete taps to the listener given
 * to the constructor.
 */
package app.channel.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import app.chat.create.ContactDiffCallback
import app.chat.message.SimpleContactListItem
import com.taldanex.R

class ContactListAdapter(private val contactClickListener: ContactClickListener) : ListAdapter<SimpleContactListItem, ContactListAdapter.ContactViewHolder>(ContactDiffCallback()) {

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val nameView = itemView.findViewById<TextView>(ResourceIds.textContactDisplayNameContactItemWithDelete)
        private val avatarView = itemView.findViewById<ImageView>(ResourceIds.imageContactAvaContactItemWithDelete)

        fun bind(simpleContactListItem: SimpleContactListItem, contactClickListener: ContactClickListener) {
            nameView.text = simpleContactListItem.displayName
            avatarView.clipToOutline = true
            avatarView.setImageBitmap(simpleContactListItem.thumbnail)
            // Only the delete icon reports clicks, and each bind replaces the listener, so a
            // recycled row reports the item it now shows. adapterPosition is read at click time
            // and can be RecyclerView.NO_POSITION while the row is being removed.
            itemView.findViewById<ImageView>(ResourceIds.imageContactDeleteContactItemWithDelete).setOnClickListener {
                contactClickListener.onContactClick(simpleContactListItem, adapterPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.contact_item_with_delete, parent, false)
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        holder.bind(getItem(position), contactClickListener)
    }

    /**
     * Sorting is done in place, so the caller's list is reordered too.
     */
    fun submitContacts( contactListItems: MutableList<SimpleContactListItem>) {
        contactListItems.sortWith(ContactNameComparator)
        submitList(contactListItems)
    }

    object ContactNameComparator : Comparator<SimpleContactListItem> {

        override fun compare(contact1: SimpleContactListItem, contact2: SimpleContactListItem): Int {
            // The comparison ignores case, so "bob" sorts before "Carol". Names that differ only
            // by case compare as 0 and keep their input order, because sortWith is stable.
            return contact1.displayName.compareTo(contact2.displayName, ignoreCase = true)
        }
    }
}
