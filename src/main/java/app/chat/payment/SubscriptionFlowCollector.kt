/*
 * Flow collector that handles each emitted subscription in turn. It first sets billing enabled to
 * match isActive. Then it hides progress when the subscription is active, or calls onPause2 when
 * it is not.
 */
package app.chat.payment

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionFlowCollector(private val presenter: MyProfilePresenter) : FlowCollector<AccountSubscription2> {
    override suspend fun emit(value: AccountSubscription2) {
        (presenter.interactor).setBillingEnabled(value.isActive)

        if (value.isActive) {
            (presenter.view).hideProgress()
        } else {
            (presenter.view).onPause2()
        }
    }
}
