/*
 * Checks a credential value as a suspendable function object: the credential type picks one of
 * three interactor calls reached through the presenter, and that call's NameValidationResult is
 * returned unchanged. The scope parameter is not read.
 */
package app.account.login

import app.account.reconfirm.CredentialType2
import app.chat.model.NameValidationResult
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FormatCheckResult2(
        private val credentialType: CredentialType2,
        private val presenter: RegScreenPresenter,
        private val value: String
) : suspend (CoroutineScope) -> NameValidationResult {

    override suspend fun invoke(scope: CoroutineScope): NameValidationResult =
            when (credentialType) {
                CredentialType2.Email -> presenter.interactor.getContainerInfo(value)
                CredentialType2.Login -> presenter.interactor.getAccountInfo(value)
                CredentialType2.Phone -> presenter.interactor.validatePhoneNumber(value)
                // An unrecognised type makes no lookup; it logs the type and reports
                // InvalidCharacters.
                CredentialType2.Unknown -> {
                    Timber.e("Error UserCredentialType $credentialType")
                    NameValidationResult.InvalidCharacters
                }
            }
}
