package app.contacts.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewCacheProvider implements Factory<ContactListFragment> {
    public static final ViewCacheProvider INSTANCE = new ViewCacheProvider();

    public static ViewCacheProvider create() {
        return INSTANCE;
    }

    public static ContactListFragment provideCache() {
        return (ContactListFragment) Preconditions.checkNotNull(ContactsModule.createFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ContactListFragment get() {
        return provideCache();
    }
}
