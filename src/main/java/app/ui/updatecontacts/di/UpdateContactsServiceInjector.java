/*
 * Assigns an ImportContactsContract to an UpdateContactsService's controller field directly,
 * without any null check.
 */
package app.ui.updatecontacts.di;

import com.taldanex.features.updateContacts.UpdateContactsService;

public final class UpdateContactsServiceInjector {
    public static void setController(UpdateContactsService instance,
            ImportContactsContract controller) {
        instance.controller = controller;
    }
}
