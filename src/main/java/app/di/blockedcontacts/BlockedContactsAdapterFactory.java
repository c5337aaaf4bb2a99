/*
 * Dagger Factory for BlockedContactsPresenterImpl; each get goes through create and yields a
 * separate new instance.
 */
package app.di.blockedcontacts;

import dagger.internal.Factory;

public final class BlockedContactsAdapterFactory implements Factory<BlockedContactsPresenterImpl> {

    public static BlockedContactsPresenterImpl create() {
        return new BlockedContactsPresenterImpl();
    }

    @Override
    public BlockedContactsPresenterImpl get() {
        return create();
    }
}
