package app.share.chatlist.view;

import app.contacts.list.ContactListAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecyclerViewProvider implements Factory<ContactListAdapter> {

    public final Provider<ContactListFragment> contactListFragment;

    public RecyclerViewProvider(Provider<ContactListFragment> contactListFragment) {
        this.contactListFragment = contactListFragment;
    }

    public static ContactListAdapter provideRecyclerView(ContactListFragment contactListFragment) {
        return Preconditions.checkNotNull(ContactListModule.newContactListAdapter(contactListFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static RecyclerViewProvider create(Provider<ContactListFragment> contactListFragment) {
        return new RecyclerViewProvider(contactListFragment);
    }

    @Override
    public ContactListAdapter get() {
        return provideRecyclerView(this.contactListFragment.get());
    }
}
