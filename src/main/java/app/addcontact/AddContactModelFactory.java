/*
 * Supplies AddContactPresenterImpl objects; get() delegates to newInstance(), so each call returns
 * a new presenter with nothing injected.
 */
package app.addcontact;

import dagger.internal.Factory;

public final class AddContactModelFactory implements Factory<AddContactPresenterImpl> {
    @Override
    public AddContactPresenterImpl get() {
        return newInstance();
    }

    public static AddContactPresenterImpl newInstance() {
        return new AddContactPresenterImpl();
    }
}
