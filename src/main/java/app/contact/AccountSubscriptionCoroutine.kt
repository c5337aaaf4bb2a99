package app.contact

import app.chat.model.AccountSubscription2
import j.a.l0

class AccountSubscriptionCoroutine(
		private val presenter: ProfilePresenter
) : suspend (l0) -> AccountSubscription2 {

	override suspend fun invoke(scope: l0): AccountSubscription2 {
		return presenter.interactor.getBillingStatus()
	}
}
