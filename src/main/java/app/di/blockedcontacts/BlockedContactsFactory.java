package app.di.blockedcontacts;

import app.di.blockedcontacts.Factory;

public final class BlockedContactsFactory implements Factory<BlockedContactsInteractorImpl> {

    public static BlockedContactsInteractorImpl create() {
        return new BlockedContactsInteractorImpl();
    }

    @Override
    public BlockedContactsInteractorImpl get() {
        return create();
    }
}
