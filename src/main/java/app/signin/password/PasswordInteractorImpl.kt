/*
 * Keeps the login as the account repository's draft text, then authenticates by pairing that draft
 * with the given password.
 */
package app.signin.password

import app.account.reconfirm.UserSignInResult
import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor

class PasswordInteractorImpl : BaseInteractor(), PasswordInteractor {
    /**
     * This must be assigned before either method runs, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountRepository: AccountRepositoryApi
    override suspend fun saveLogin(login: String) {
        accountRepository.setDraftText(login)
    }

    override suspend fun authenticate(password: String): UserSignInResult {
        return accountRepository.authenticate(accountRepository.getDraftText(), password)
    }
}
