/*
 * Dagger Factory for the LinearLayoutManager of a BlockedContactsActivity: on each get it reads
 * the activity from its Provider and passes it to BlockedContactsModule.provideLayoutManager.
 */
package app.di.blockedcontacts;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BlockedContactsLayoutManagerProvider implements Factory<LinearLayoutManager> {
    private final Provider<BlockedContactsActivity> activityProvider;

    public BlockedContactsLayoutManagerProvider(Provider<BlockedContactsActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static LinearLayoutManager provideLayoutManager(BlockedContactsActivity context) {
        LinearLayoutManager layoutManager = BlockedContactsModule.provideLayoutManager(context);
        // A null from the module raises a NullPointerException with this message, so a missing
        // layout manager fails at injection time, not later in the activity.
        return Preconditions.checkNotNull(layoutManager, "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LinearLayoutManager get() {
        return provideLayoutManager(activityProvider.get());
    }
}
