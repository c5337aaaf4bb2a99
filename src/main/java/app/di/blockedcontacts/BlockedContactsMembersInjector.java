/*
 * Static setters that give a BlockedContactsInteractorImpl its contact repository and a deferred
 * contact profile repository.
 */
package app.di.blockedcontacts;

import app.chat.ContactProfileRepository;
import app.chat.adapter.ContactRepository;
import dagger.Lazy;

public final class BlockedContactsMembersInjector {
    public static void setContactRepository(BlockedContactsInteractorImpl instance, ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    /**
     * Because a dagger Lazy is stored, the ContactProfileRepository is obtained only when the
     * interactor first calls get on it.
     */
    public static void setLazyContactProfileRepository(BlockedContactsInteractorImpl instance, Lazy<ContactProfileRepository> lazyContactProfileRepository) {
        instance.lazyContactProfileRepository = lazyContactProfileRepository;
    }
}
