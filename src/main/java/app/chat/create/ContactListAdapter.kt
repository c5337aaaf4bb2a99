/*
 * Shows contacts in a RecyclerView, each row with a name, an avatar clipped to its frame, and a
 * check mark for selected items. New lists go through updateContacts to an AsyncListDiffer, which
 * diffs them off the main thread and then sends row changes to this adapter. Item count and
 * binding both read the differ's current list, so they match what was sent. Row taps go to the
 * given ContactClickListener along with the item and its adapter position.
 */
package app.chat.create

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.message.SimpleContactListItem
import app.resources.ResourceIds
import app.util.ViewUtils
import com.taldanex.R

class ContactListAdapter(
    private val contactClickListener: ContactClickListener
) : RecyclerView.Adapter<ContactListAdapter.ContactViewHolder>() {

    /**
     * Holds the displayed list; ContactDiffCallback decides which old and new items match.
     */
    private val differ = AsyncListDiffer(this, ContactDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.contact_item_one_name, parent, false)
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val contact = differ.currentList[position]
        holder.bind(contact, contactClickListener)
    }

    /**
     * The differ ignores a list that is the very same instance as the current one, so pass a new
     * list to get a redraw.
     */
    fun updateContacts(contactListItems: List<SimpleContactListItem>) {
        differ.submitList(contactListItems)
    }

    override fun getItemCount() = differ.currentList.size

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(ResourceIds.textContactDisplayNameContactItemOneName)
        private val avatarView: ImageView = itemView.findViewById(ResourceIds.imageContactAvaContactItemOneName)
        private val avatarFrame: FrameLayout = itemView.findViewById(ResourceIds.frameContactAvaContactItemOneName)
        private val markedIconView: ImageView = itemView.findViewById(ResourceIds.imageContactAvaMarkedContactItemOneName)

        fun bind(simpleContactListItem: SimpleContactListItem, contactClickListener: ContactClickListener) {
            nameView.text = simpleContactListItem.displayName
            avatarView.setImageBitmap(simpleContactListItem.thumbnail)
            avatarFrame.clipToOutline = true

            ViewUtils.setVisible(markedIconView, simpleContactListItem.checked)

            // The listener is replaced on each bind, so a recycled row reports the item it shows
            // now.
            itemView.setOnClickListener {
                contactClickListener.onContactSelected(simpleContactListItem, adapterPosition)
            }
        }
    }
}
