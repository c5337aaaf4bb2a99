/*
 * Static setters that write six dependency fields of a ContactsInteractorImpl, which
 * UpdateContactsPresenterFactory builds with none of them passed in. Each is a plain field
 * assignment with no null check and does not depend on the others.
 */
package app.ui.updatecontacts.di;

import app.chat.files.FileRepository;
import app.prefs.AppSettings;
import app.chat.adapter.ContactRepository;
import app.core.state.CoreStateSource;
import app.data.contacts.LocalContactRepository;
import app.chat.ContactProfileRepository;

public final class UpdateContactsMembers {
    /**
     * The ContactProfileRepository argument is stored in contactsMapper.
     */
    public static void setContactsMapper(ContactsInteractorImpl instance,
            ContactProfileRepository contactsMapper) {
        instance.contactsMapper = contactsMapper;
    }

    public static void setContactRepository(ContactsInteractorImpl instance,
            ContactRepository contactRepository) {
        instance.contactRepository = contactRepository;
    }

    public static void setCoreStateRepository(ContactsInteractorImpl instance,
            CoreStateSource coreStateRepository) {
        instance.coreStateRepository = coreStateRepository;
    }

    /**
     * A FileRepository is stored in the field named analytics.
     */
    public static void setAnalytics(ContactsInteractorImpl instance, FileRepository analytics) {
        instance.analytics = analytics;
    }

    public static void setLocalContactRepository(ContactsInteractorImpl instance,
            LocalContactRepository localContactRepository) {
        instance.localContactRepository = localContactRepository;
    }

    public static void setPreferences(ContactsInteractorImpl instance, AppSettings preferences) {
        instance.preferences = preferences;
    }
}
