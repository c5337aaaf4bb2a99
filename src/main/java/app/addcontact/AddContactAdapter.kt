/*
 * Shows contact search results in a RecyclerView. Each row is inflated from the add-contact item
 * layout and bound to one Contact's avatar, name and credential. The contacts setter does nothing
 * else, so the caller must notify the adapter after replacing the list. Tapping a row passes that
 * contact's id to the listener given to the constructor.
 */
package app.addcontact

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.onClick
import com.taldanex.R
import kotlinx.android.synthetic.main.add_contact_item.view.*

class AddContactAdapter(
    private val onItemClick: OnItemClickListener
) : RecyclerView.Adapter<AddContactAdapter.ContactViewHolder>() {

    var contacts: List<Contact> = emptyList()

    override fun onBindViewHolder(
        holder: ContactViewHolder,
        position: Int
    ) {
        holder.bind(contacts[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ContactViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row view to the list itself.
        return ContactViewHolder(layoutInflater.inflate(R.layout.add_contact_item, parent, false))
    }

    override fun getItemCount(): Int = contacts.size

    inner class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: Contact) {
            itemView.run {
                imageAvaAddContactItem.setImageBitmap(item.image)
                // clipToOutline cuts the bitmap to the view's outline, which comes from its
                // background.
                imageAvaAddContactItem.clipToOutline = true
                textNameAddContactItem.text = item.name
                textCredentialAddContactItem.text = item.credential
                // The id is captured at bind time, so it belongs to the contact bound at this
                // position.
                onClick {
                    onItemClick.removeContact(item.id)
                }
            }
        }
    }

}
