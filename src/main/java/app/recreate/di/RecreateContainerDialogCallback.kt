/*
 * Presenter callback for cancelling the recreate-container dialog.
 */
package app.recreate.di

import app.base.Presenter

interface RecreateContainerDialogCallback : Presenter {
    fun onDialogCancel()
}
