/*
 * Flow collector that sets billing enabled from the isActive flag of each emitted subscription.
 */
package app.contact

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.flow.FlowCollector

class ProfileFlowCollector(private val presenter: ProfilePresenter) : FlowCollector<AccountSubscription2> {

	override suspend fun emit(value: AccountSubscription2) {
		presenter.interactor.setBillingEnabled(value.isActive)
	}
}
