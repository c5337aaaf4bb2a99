/*
 * Supplies ContactInteractorImpl objects: get() and the static newInstance() both build a new one,
 * with no dependencies set here.
 */
package app.addcontact;

import dagger.internal.Factory;

public final class AddContactFactory2 implements Factory<ContactInteractorImpl> {
    @Override
    public ContactInteractorImpl get() {
        return newInstance();
    }

    public static ContactInteractorImpl newInstance() {
        return new ContactInteractorImpl();
    }
}
