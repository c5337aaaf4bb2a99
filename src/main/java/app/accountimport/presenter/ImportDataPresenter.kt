/*
 * Actions the import screen forwards to its presenter, including the contacts-permission grant.
 */
package app.accountimport.presenter

import app.base.Presenter

interface ImportDataPresenter : Presenter {

    fun onPermissionGranted()

    fun startImport()

    fun retryImportData()

    fun cancelImport()

    fun skipImport()
}
