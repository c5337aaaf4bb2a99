/*
 * Suspending function object that ignores its scope and sets billing enabled from the isActive
 * flag of the subscription given at construction.
 */
package app.contact

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.CoroutineScope

class ProfileSubscriptionCoroutine(
		private val presenter: ProfilePresenter,
		private val subscription: AccountSubscription2
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		presenter.interactor.setBillingEnabled(subscription.isActive)
	}
}
