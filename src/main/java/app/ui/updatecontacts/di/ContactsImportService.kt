/*
 * Declares the single entry point that the presenter calls on start and resume to load contacts.
 */
package app.ui.updatecontacts.di

interface ContactsImportService {
    fun loadContacts()
}
