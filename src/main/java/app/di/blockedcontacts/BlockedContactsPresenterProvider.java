/*
 * Dagger Factory for the BlockedContactsAdapter: get reads the activity from its Provider and
 * passes it to BlockedContactsModule.provideAdapter.
 */
package app.di.blockedcontacts;

import com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlockedContactsPresenterProvider implements Factory<BlockedContactsAdapter> {
    private final Provider<BlockedContactsActivity> activityProvider;

    public BlockedContactsPresenterProvider(Provider<BlockedContactsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static BlockedContactsAdapter provideAdapter(BlockedContactsActivity context) {
        BlockedContactsAdapter adapter = BlockedContactsModule.provideAdapter(context);
        // A null from the module becomes a NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BlockedContactsAdapter get() {
        return provideAdapter(activityProvider.get());
    }
}
