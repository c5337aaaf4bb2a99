/*
 * Supplies SearchMessagesHolderImpl objects. The factory itself is a single shared INSTANCE
 * returned by create(), but every get() constructs a new holder.
 */
package app.chat.model;

import dagger.internal.Factory;

public final class ContactListFactory implements Factory<SearchMessagesHolderImpl> {
    public static final ContactListFactory INSTANCE = new ContactListFactory();

    @Override
    public SearchMessagesHolderImpl get() {
        return new SearchMessagesHolderImpl();
    }

    public static ContactListFactory create() {
        return INSTANCE;
    }
}
