/*
 * A suspend function that ignores the given scope and returns the account subscription produced by
 * the presenter interactor's fetchCalls.
 */
package app.welrovel.presenter

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.CoroutineScope

class AccountSubscriptionFetcher(
    private val presenter: WelroVelPresenter
) : suspend (CoroutineScope) -> AccountSubscription2 {
    override suspend fun invoke(scope: CoroutineScope): AccountSubscription2 =
        presenter.interactor.fetchCalls()
}
