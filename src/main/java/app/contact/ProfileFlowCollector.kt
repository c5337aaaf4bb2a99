package app.contact

import app.chat.model.AccountSubscription2
import j.a.w2.e_2

class ProfileFlowCollector(private val presenter: ProfilePresenter) : e_2<AccountSubscription2> {

	override suspend fun a(value: AccountSubscription2) {
		presenter.interactor.setBillingEnabled(value.isActive)
	}
}
