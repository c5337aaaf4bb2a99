package app.contacts.list;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.messages.ProgressDialog;

public final class ViewInjector {
    public static void setStore(ContactListFragment contactListFragment, ContactListAdapter contactListAdapter) {
        contactListFragment.adapterContactList = contactListAdapter;
    }

    public static void setHelper(ContactListFragment contactListFragment, ProgressDialog progressDialog) {
        contactListFragment.importContactProgressDialog = progressDialog;
    }

    public static void setLayoutManager(ContactListFragment contactListFragment, LinearLayoutManager linearLayoutManager) {
        contactListFragment.linearLayoutManager = linearLayoutManager;
    }
}
