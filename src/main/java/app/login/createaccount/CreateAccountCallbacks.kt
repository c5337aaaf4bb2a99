/*
 * Presenter events raised by the create-account fragment: password focus, each password or
 * confirmation edit, and account submission.
 */
package app.login.createaccount

import app.base.Presenter

interface CreateAccountCallbacks : Presenter {
    fun onPasswordFocusChanged(focused: Boolean)
    fun createAccount(password: String, confirmPassword: String)
    fun confirmPassword(password: String, repeat: String)
    fun updatePassword(password: String)
}
