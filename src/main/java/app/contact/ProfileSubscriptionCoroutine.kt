package app.contact

import app.chat.model.AccountSubscription2
import j.a.l0

class ProfileSubscriptionCoroutine(
		private val presenter: ProfilePresenter,
		private val subscription: AccountSubscription2
) : suspend (l0) -> Unit {

	override suspend fun invoke(scope: l0) {
		presenter.interactor.setBillingEnabled(subscription.isActive)
	}
}
