package app.share.chatlist.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextProvider implements Factory<ContactListFragment> {

    public static final ContextProvider INSTANCE = new ContextProvider();

    public static ContactListFragment provideContext() {
        return Preconditions.checkNotNull(ContactListModule.newContactListFragment(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ContextProvider create() {
        return INSTANCE;
    }

    @Override
    public ContactListFragment get() {
        return provideContext();
    }
}
