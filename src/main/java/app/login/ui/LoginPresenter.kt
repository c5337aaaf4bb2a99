/*
 * Receives the login screen's lifecycle and input events from the view.
 */
package app.login.ui

import app.base.Presenter

interface LoginPresenter : Presenter {
    fun onStartLoginClicked()
    fun onViewAttached()
    fun onLoginChanged(login: String)
    fun onPasswordChanged(password: String)
}
