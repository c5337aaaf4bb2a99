/*
 * Shows blocked contacts as rows of thumbnail and name, diffing each submitted list by contact id
 * and passing row taps to the injected listener. The adapter inflates one row layout per holder
 * and gives each holder the same listener. Binding fills the cached views and points the tap at
 * that row's current item.
 */
package app.di.blockedcontacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ResourceIds
import com.taldanex.R

class BlockedContactsAdapter(
    private val clickListener: BlockedContactClickListener
) : ListAdapter<BlockedContact, BlockedContactsAdapter.BlockedContactViewHolder>(BlockedContactDiffCallback()) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BlockedContactViewHolder = BlockedContactViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.blocked_contact_item, parent,false),
        clickListener)

    override fun onBindViewHolder(
        holder: BlockedContactViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    inner class BlockedContactViewHolder(
        itemView: View,
        private val clickListener: BlockedContactClickListener
    ): RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once on first bind, then reused each time the holder is recycled.
         */
        private val imageThumbnail: ImageView by lazy {
            itemView.findViewById<ImageView>(ResourceIds.imageThumbnailBlockedContact)
        }
        private val textName: TextView by lazy {
            itemView.findViewById<TextView>(ResourceIds.textNameBlockedContact)
        }
        fun bind(item: BlockedContact) {
            imageThumbnail.clipToOutline = true
            imageThumbnail.setImageBitmap(item.image)
            textName.text = item.name
            // Set again on every bind so that a recycled row reports the item it now shows, not an
            // earlier one.
            itemView.setOnClickListener { clickListener.onContactClicked(item) }
        }
    }
}
