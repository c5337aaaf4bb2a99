/*
 * Static factories that build the contact list adapter and the vertical list layout for the
 * contact selection activity.
 */
package app.di.sharecontact

import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.list.ContactListAdapter
import com.taldanex.features.share_contact_screen.SelectContactActivity

abstract class ShareContactProviders {

    companion object {

        @JvmStatic
        fun createContactsAdapter(contactsFragment: SelectContactActivity): ContactListAdapter {
            val adapter = ContactListAdapter(contactsFragment)
            // Stable ids let RecyclerView keep item views across updates; they must be set before
            // the adapter is attached.
            adapter.setHasStableIds(true)
            return adapter
        }

        @JvmStatic
        fun createLayoutManager(activity: SelectContactActivity): LinearLayoutManager {
            return LinearLayoutManager(activity)
        }
    }
}
