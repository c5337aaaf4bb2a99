/*
 * Builds the contact list screen's fragment, adapter, layout manager and import progress dialog
 * through companion factory methods that @JvmStatic also exposes as static calls to Java callers.
 */
package app.contacts.list

import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.messages.ProgressDialog
import com.taldanex.R
import com.taldanex.features.main_screen.MainScreenActivity

abstract class ContactsModule {

    companion object {
        @JvmStatic
        fun createAdapter(contactsFragment: ContactListFragment): ContactListAdapter {
            val attachmentsAdapter = ContactListAdapter(contactsFragment)
            // Stable ids let RecyclerView keep item views and change animations tied to each
            // contact across list updates, provided the adapter's item id stays fixed per contact.
            attachmentsAdapter.setHasStableIds(true)
            return attachmentsAdapter
        }

        @JvmStatic
        fun createFragment() = ContactListFragment()

        @JvmStatic
        fun createProgressPopup(activity: MainScreenActivity): ProgressDialog {
            val importPopup = ProgressDialog(activity)
            importPopup.setMessageText(activity.getString(R.string.import_progress_popup_body))
            return importPopup
        }

        @JvmStatic
        fun createLayoutManager(context: MainScreenActivity) = LinearLayoutManager(context)

    }
}
