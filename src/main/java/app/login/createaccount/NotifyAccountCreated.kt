/*
 * Tells the presenter's view to open its security info screen.
 */
package app.login.createaccount

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.notifyAccountCreated(presenter: CreateLoginAccountPresenter) {
    presenter.view.openSecurityInfo()
}
