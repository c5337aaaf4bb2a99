/*
 * Shows contacts in a RecyclerView. submitContacts hands each new list to an AsyncListDiffer,
 * which compares it with the current one using ContactDiffCallback and dispatches row updates to
 * this adapter. Item count, binding and row ids all read the differ's current list, so they stay
 * in step with the updates already dispatched. Each row binds a name, a company, an avatar and a
 * section letter, and a click reports only the contact's id to the listener.
 */
package app.contacts.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.create.ContactDiffCallback
import app.chat.message.SimpleContactListItem
import app.resources.ResourceIds.imageContactAvaContactItem
import app.resources.ResourceIds.textContactLetterContactItem
import app.resources.ResourceIds.textNameContactItem
import app.resources.ResourceIds.textStatusNameContactItem
import app.util.setVisible
import app.util.setVisibleOrGone
import com.taldanex.R

class ContactListAdapter(val contactListListener: ContactListListener) :
    RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    /**
     * The comparison runs off the main thread, and currentList is swapped only when the result is
     * applied, so positions stay matched with the changes the adapter was told about.
     */
    private val differ = AsyncListDiffer(
        this,
        ContactDiffCallback()
    )

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(contactListItem: SimpleContactListItem) {
            bindName(contactListItem)
            bindStatus(contactListItem)
            bindAvatar(contactListItem)
            bindInitial(contactListItem.letterSection)
            // Rows are recycled, so on every bind a fresh listener that captures this item
            // replaces the one left from the previous contact.
            itemView.setOnClickListener(ContactClickListener(contactListListener, contactListItem))
        }

        private fun bindStatus(contactListItem: SimpleContactListItem) {
            // A null or empty company hides the status row. The explicit setVisibleOrGone(true)
            // below is needed because a recycled row may have been hidden for an earlier contact.
            if (contactListItem.company.isNullOrEmpty()) {
                itemView.findViewById<TextView>(textStatusNameContactItem)
                    .setVisibleOrGone(false)
                return
            }

            itemView.findViewById<TextView>(textStatusNameContactItem).text =
                contactListItem.company
            itemView.findViewById<TextView>(textStatusNameContactItem).setVisibleOrGone(true)
        }

        private fun bindName(contactListItem: SimpleContactListItem) {
            itemView.findViewById<TextView>(textNameContactItem).setVisible(true)
            itemView.findViewById<TextView>(textNameContactItem).text =
                contactListItem.displayName
        }

        private fun bindInitial(letter: String) {
            // An empty letter hides the section label, so only rows that carry a letterSection
            // show one.
            itemView.findViewById<TextView>(textContactLetterContactItem)
                .setVisible(letter.isNotEmpty())
            itemView.findViewById<TextView>(textContactLetterContactItem).text = letter
        }

        private fun bindAvatar(contactListItem: SimpleContactListItem) {
            // Clips the bitmap to the view's outline, so the avatar takes the shape of its
            // background.
            itemView.findViewById<ImageView>(imageContactAvaContactItem).clipToOutline = true
            itemView.findViewById<ImageView>(imageContactAvaContactItem)
                .setImageBitmap(contactListItem.thumbnail)
        }
    }

    class ContactClickListener(
        private val listener: ContactListListener,
        private val contactListItem: SimpleContactListItem
    ) :
        View.OnClickListener {
        override fun onClick(view: View) {
            listener.onContactClicked(contactListItem.id)
        }

    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = differ.currentList[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        return ContactViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.contact_item, parent, false)
        )
    }

    /**
     * AsyncListDiffer ignores a resubmission of the same list instance. Pass a new list each time,
     * and don't change it after submitting.
     */
    fun submitContacts(contactList: List<SimpleContactListItem>) {
        differ.submitList(contactList)
    }

    override fun getItemId(position: Int): Long {
        return differ.currentList[position].id
    }
}
