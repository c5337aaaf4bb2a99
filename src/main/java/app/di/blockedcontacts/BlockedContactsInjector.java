/*
 * Static setters that place the adapter and the layout manager into a BlockedContactsActivity's
 * fields.
 */
package app.di.blockedcontacts;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.taldanex.features.settingsScreen.blockedContacts.BlockedContactsActivity;

public final class BlockedContactsInjector {
    /**
     * Despite the method name, the value stored is a BlockedContactsAdapter, written to the
     * adapter field.
     */
    public static void setPresenter(BlockedContactsActivity instance, BlockedContactsAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setLayoutManager(BlockedContactsActivity instance, LinearLayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }
}
