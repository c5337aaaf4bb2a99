/*
 * Static setters that fill the four share-specific repository fields of a ShareContactInteractor,
 * one per method. SelectContactAdapterProvider.get calls all four right after the HolderInjectors
 * setters.
 */
package app.di.sharecontact;

import app.chat.ChatProfileRepository;
import app.chat.ContactProfileRepository;
import app.chat.search.ChatSearchGateway;
import app.chat.list.ContactListRepository;

public final class SelectContactAdapterInjector {
    public static void setChatProfileRepository(ShareContactInteractor instance, ChatProfileRepository chatProfileRepository) {
        instance.chatProfileRepository = chatProfileRepository;
    }

    public static void setContactListRepository(ShareContactInteractor instance, ContactListRepository contactListRepository) {
        instance.contactListRepository = contactListRepository;
    }

    public static void setContactProfileRepository(ShareContactInteractor instance, ContactProfileRepository contactProfileRepository) {
        instance.contactProfileRepository = contactProfileRepository;
    }

    /**
     * The ChatSearchGateway is stored in the field named shareRepository, so look it up by type
     * rather than by name.
     */
    public static void setShareRepository(ShareContactInteractor instance, ChatSearchGateway shareRepository) {
        instance.shareRepository = shareRepository;
    }
}
