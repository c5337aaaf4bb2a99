/*
 * Shows selectable contacts in a RecyclerView list. The presenter hands a list to submitContacts,
 * AsyncListDiffer diffs it against the current one and sends item changes to this adapter, and
 * each bind reads from the differ's current list. A tap on a row reports only the contact id to
 * the injected listener. The checkmark follows each item's checked flag, so a new selection
 * appears only when a new list is submitted.
 */
package app.members.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.chat.create.ContactDiffCallback
import app.resources.ResourceIds
import app.util.setVisible
import com.taldanex.R

class MemberAdapter(
    private val onMemberClickListener: OnMemberClickListener
) : RecyclerView.Adapter<MemberAdapter.MemberViewHolder>() {

    /**
     * The differ's current list is the source for both positions and count; reading any other list
     * would fall out of step with the changes it sends.
     */
    private val memberDiffer = AsyncListDiffer(this, ContactDiffCallback())

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        val contact = memberDiffer.currentList[position]
        holder.bind(contact)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        MemberViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.select_member_item, parent, false)
        )

    fun submitContacts(contacts: List<app.chat.message.SimpleContactListItem>) = memberDiffer.submitList(contacts)

    override fun getItemCount() = memberDiffer.currentList.size

    inner class MemberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(contact: app.chat.message.SimpleContactListItem) {
            with(itemView) {
                findViewById<FrameLayout>(ResourceIds.frameSelectMemberLayout).clipToOutline = true

                findViewById<ImageView>(ResourceIds.imageAvaSelectMember).setImageBitmap(contact.thumbnail)
                findViewById<TextView>(ResourceIds.textNameSelectMember).text = contact.displayName

                val checkmark = findViewById<ImageView>(ResourceIds.imageCheckmarkSelectMember)
                checkmark.setVisible(contact.checked)

                // The listener is set again on every bind, so a recycled row reports the contact
                // it now shows.
                setOnClickListener { onMemberClickListener.onMemberClick(contact.id) }
            }
        }

    }
}
