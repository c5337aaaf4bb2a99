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
        internal fun newContactListAdapter(
            contactListFragment: ContactListFragment
        ): ContactListAdapter {
            val adapter = ContactListAdapter(contactListFragment)
            adapter.setHasStableIds(true)
            return adapter
        }

        @JvmStatic
        @Provides
        internal fun newContactListFragment(): ContactListFragment = ContactListFragment()

        @JvmStatic
        @Provides
        internal fun newLayoutManager(activity: ForwardFragment): LinearLayoutManager {
            return LinearLayoutManager(activity.requireContext())
        }
    }
}
