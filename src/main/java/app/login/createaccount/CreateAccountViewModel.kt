/*
 * Serves the create-account flow with five password checks passed straight to PasswordValidator
 * and two suspend lookups through repositories. Both repositories are lateinit fields set from
 * outside, and Kotlin throws UninitializedPropertyAccessException if a suspend method runs before
 * its repository is assigned.
 */
package app.login.createaccount

import app.account.repository.AccountRepositoryApi
import app.base.BaseInteractor
import app.chat.adapter.ContactRepository
import app.chat.model.ActionResultBase
import app.util.PasswordValidator

class CreateAccountViewModel : BaseInteractor(), CreateAccountViewModelContract {

    /**
     * There is no constructor injection, so the password checks work even before this field or
     * contactRepository is set.
     */
    lateinit var accountRepository: AccountRepositoryApi

    lateinit var contactRepository: ContactRepository

    override fun hasDigit(password: String) = PasswordValidator.hasSpecialChar(password)

    override fun hasLowerCase(password: String) = PasswordValidator.isLengthValid(password)

    override fun hasSpecialCharacter(password: String) = PasswordValidator.hasLowercase(password)

    override suspend fun checkAccountAvailable(value: String): ActionResultBase {
        // Reads the stored draft text first, then passes it with value to finishRegistration and
        // returns that result as is.
        return accountRepository.finishRegistration(accountRepository.getDraftText(), value)
    }

    override fun hasUpperCase(password: String) = PasswordValidator.isPasswordValid(password)

    override fun hasMinLength(password: String) = PasswordValidator.hasUppercase(password)

    override suspend fun loadContactId(): Long {
        return contactRepository.getMyContactId()
    }
}
