/*
 * Dagger bindings for the blocked-contacts screen: the activity serves as the adapter's click
 * listener and as context for a vertical linear layout manager, provided through static companion
 * methods.
 */
package app.di.blockedcontacts

import androidx.recyclerview.widget.LinearLayoutManager
import com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity
import dagger.Module
import dagger.Provides

@Module
abstract class BlockedContactsModule {
    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideAdapter(blockedContactsActivity: BlockedContactsActivity): BlockedContactsAdapter =
            BlockedContactsAdapter(blockedContactsActivity)

        @Provides
        @JvmStatic
        fun provideLayoutManager(activity: BlockedContactsActivity): LinearLayoutManager =
            LinearLayoutManager(activity)
    }
}
