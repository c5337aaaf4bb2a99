/*
 * Suspending function object that ignores its scope and returns the billing status fetched through
 * the presenter's interactor.
 */
package app.contact

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.CoroutineScope

class AccountSubscriptionCoroutine(
		private val presenter: ProfilePresenter
) : suspend (CoroutineScope) -> AccountSubscription2 {

	override suspend fun invoke(scope: CoroutineScope): AccountSubscription2 {
		return presenter.interactor.getBillingStatus()
	}
}
