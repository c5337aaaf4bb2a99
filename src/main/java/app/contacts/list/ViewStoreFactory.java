package app.contacts.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewStoreFactory implements Factory<ContactListAdapter> {
    public final Provider<ContactListFragment> provider;

    public ViewStoreFactory(Provider<ContactListFragment> provider) {
        this.provider = provider;
    }

    public static ViewStoreFactory create(Provider<ContactListFragment> provider) {
        return new ViewStoreFactory(provider);
    }

    public static ContactListAdapter provideViewStore(ContactListFragment contactListFragment) {
        return (ContactListAdapter) Preconditions.checkNotNull(ContactsModule.createAdapter(contactListFragment), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContactListAdapter get() {
        return provideViewStore(this.provider.get());
    }
}
