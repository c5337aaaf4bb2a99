/*
 * Supplies ContactsInteractorImpl objects; get() returns a new one from newInstance() on each
 * call, with no dependencies set here.
 */
package app.ui.updatecontacts.di;

import dagger.internal.Factory;

public final class UpdateContactsPresenterFactory implements Factory<ContactsInteractorImpl> {
    @Override
    public ContactsInteractorImpl get() {
        return newInstance();
    }

    public static ContactsInteractorImpl newInstance() {
        return new ContactsInteractorImpl();
    }
}
