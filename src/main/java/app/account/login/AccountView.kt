/*
 * Lists the view callbacks a registration screen provides for progress while creating a container
 * or account, per-field errors for login, email and phone, a credential hint, and hiding progress.
 */
package app.account.login

import app.account.reconfirm.CredentialType2
import app.base.Presenter

interface AccountView : Presenter {

    fun showCreatingContainer()

    fun showCreatingAccount(email: String)
    fun showCreatingPhoneAccount(phoneNumber: String)

    fun showLoginError(login: String)
    fun showEmailError(email: String)
    fun showPhoneError(phone: String)
    fun showPhoneFormatError(phone: String)

    fun showCredentialHint(credentialType: CredentialType2, login: String)

    fun hideProgress()
}
