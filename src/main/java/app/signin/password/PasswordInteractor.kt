/*
 * Declares two suspending operations: saving the login draft and authenticating a password against
 * it.
 */
package app.signin.password

import app.account.reconfirm.UserSignInResult
import app.base.Interactor

interface PasswordInteractor : Interactor {
    suspend fun saveLogin(login: String)
    suspend fun authenticate(password: String): UserSignInResult
}
