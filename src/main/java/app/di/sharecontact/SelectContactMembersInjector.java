/*
 * Static setters that put the contact list adapter and the layout manager into a
 * SelectContactActivity.
 */
package app.di.sharecontact;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.contacts.list.ContactListAdapter;
import com.taldanex.features.share_contact_screen.SelectContactActivity;

public final class SelectContactMembersInjector {
    /**
     * Stores a ContactListAdapter in adapterContactList, though the method and parameter are named
     * presenter.
     */
    public static void setPresenter(SelectContactActivity instance, ContactListAdapter presenter) {
        instance.adapterContactList = presenter;
    }

    public static void setLayoutManager(SelectContactActivity instance, LinearLayoutManager layoutManager) {
        instance.linearLayoutManager = layoutManager;
    }
}
