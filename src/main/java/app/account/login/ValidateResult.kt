/*
 * Maps a NameValidationResult to a screen change on the presenter's view: Ok shows the
 * wrong-password message, and any other result opens the terms screen.
 */
package app.account.login

import app.chat.model.NameValidationResult
import kotlinx.coroutines.CoroutineScope

class ValidateResult(
    private val result: NameValidationResult,
    private val presenter: RegScreenPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (result == NameValidationResult.Ok) {
            presenter.view.showWrongPassword()
        } else {
            presenter.view.showTermsScreen()
        }
    }
}
