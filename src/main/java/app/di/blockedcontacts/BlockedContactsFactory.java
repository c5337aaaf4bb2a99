/*
 * Dagger Factory for BlockedContactsInteractorImpl; each get goes through create and yields a
 * separate new instance.
 */
package app.di.blockedcontacts;

import dagger.internal.Factory;

public final class BlockedContactsFactory implements Factory<BlockedContactsInteractorImpl> {

    public static BlockedContactsInteractorImpl create() {
        return new BlockedContactsInteractorImpl();
    }

    @Override
    public BlockedContactsInteractorImpl get() {
        return create();
    }
}
