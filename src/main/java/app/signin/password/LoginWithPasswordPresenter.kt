/*
 * Declares the calls the password fragment makes into its presenter: store the login, sign in, and
 * set the next button's state.
 */
package app.signin.password

import app.base.Presenter

interface LoginWithPasswordPresenter : Presenter {
    fun setLogin(login: String)
    fun login(login: String, password: String)
    fun updateNextButton(password: String)
}
