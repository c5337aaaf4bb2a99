/*
 * Maps the result of an account-creation attempt to the screen the view opens next. Only a
 * ChatBadgeCount needs extra data: the contact id is loaded on Dispatchers.IO before
 * openContactDetails is called. The three object results each open a fixed screen, and any other
 * result is only logged.
 */
package app.login.createaccount

import app.chat.model.ActionResultBase
import app.chat.model.ChatBadgeCount
import app.chat.model.NoChatSelected
import app.chat.model.SignedInState
import app.chat.model.SignedOutState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun CoroutineScope.handleCreateAccountResult(
        result: ActionResultBase,
        presenter: CreateLoginAccountPresenter
) {
    when (result) {
        is ChatBadgeCount -> {
            presenter.view.openContactDetails(withContext(Dispatchers.IO) {
                presenter.interactor.loadContactId()
            })
        }
        SignedOutState -> {
            presenter.view.openTermsOfService()
        }
        NoChatSelected -> {
            presenter.view.openTerms()
        }
        SignedInState -> {
            presenter.view.openPrivacyPolicy()
        }
        else -> {
            Timber.e("Error create account by login: $result")
        }
    }
}
