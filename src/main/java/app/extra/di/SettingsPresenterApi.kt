/*
 * Declares the user-action and lifecycle callbacks the settings screen invokes on its presenter.
 */
package app.extra.di

import app.base.Presenter

interface SettingsPresenterApi : Presenter {

    fun onBlockContactClicked()
    fun onSignalClicked()
    fun onLanguageClicked()
    fun onStart()
    fun onStop()
}
