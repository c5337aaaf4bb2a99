/*
 * Lists the lifecycle and import actions that a view drives on the contact import presenter.
 */
package app.ui.updatecontacts.di

interface ImportContactsContract {
    fun sendCredentialsForSearch()
    fun start()
    fun resume()
    fun stop()
    fun dispose()
}
