/*
 * Dagger bindings for the contact list screen: an unscoped ContactListFragment, a
 * ContactListAdapter wrapping the injected fragment with stable ids on, and a LinearLayoutManager
 * built from the ForwardFragment's context.
 */
package app.share.chatlist.view

import androidx.recyclerview.widget.LinearLayoutManager
import app.contacts.list.ContactListAdapter
import app.di.feed.ForwardFragment
import dagger.Module
import dagger.Provides

@Module
abstract class ContactListModule {

    @Module
    companion object Companion {

        @JvmStatic
        @Provides
        fun newContactListAdapter(
            contactListFragment: ContactListFragment
        ): ContactListAdapter {
            val adapter = ContactListAdapter(contactListFragment)
            // Set before the adapter is attached to any RecyclerView, which stable ids require.
            adapter.setHasStableIds(true)
            return adapter
        }

        @JvmStatic
        @Provides
        fun newContactListFragment(): ContactListFragment = ContactListFragment()

        @JvmStatic
        @Provides
        fun newLayoutManager(activity: ForwardFragment): LinearLayoutManager {
            // requireContext throws when the fragment is unattached, so resolve this only while
            // ForwardFragment is attached.
            return LinearLayoutManager(activity.requireContext())
        }
    }
}
