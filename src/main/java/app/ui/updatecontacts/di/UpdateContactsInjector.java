/*
 * Assigns the interactor and the import service onto an ImportContactsPresenter; each setter is a
 * plain field write with no checks.
 */
package app.ui.updatecontacts.di;

public final class UpdateContactsInjector {
    public static void setInteractor(ImportContactsPresenter instance,
            ContactsInteractor interactor) {
        instance.interactor = interactor;
    }

    public static void setService(ImportContactsPresenter instance,
            ContactsImportService service) {
        instance.service = service;
    }
}
