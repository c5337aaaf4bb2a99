/*
 * Collects each emitted account subscription and sets the presenter interactor's sync flag to that
 * subscription's active state.
 */
package app.welrovel.presenter

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.flow.FlowCollector

class AccountSubscriptionCollector(private val presenter: WelroVelPresenter) : FlowCollector<AccountSubscription2> {
    override suspend fun emit(value: AccountSubscription2) {
        presenter.interactor.setSyncEnabled(value.isActive)
    }
}
