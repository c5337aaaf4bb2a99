package app.share.chatlist.view;

import androidx.recyclerview.widget.LinearLayoutManager;
import app.contacts.list.ContactListAdapter;

public final class ScreenFieldInjector {

    public static void setView(ContactListFragment instance, ContactListAdapter recyclerView) {
        instance.adapterContactList = recyclerView;
    }

    public static void setLayoutManager(ContactListFragment instance, LinearLayoutManager layoutManager) {
        instance.linearLayoutManager = layoutManager;
    }
}
