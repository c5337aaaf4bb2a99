/*
 * Suspend function object that returns the subscription loaded through the presenter's interactor,
 * for use wherever a suspend (CoroutineScope) -> AccountSubscription2 block is expected.
 */
package app.chat.payment

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.CoroutineScope

class AccountSubscriptionFetch(private val presenter: MyProfilePresenter) : suspend (CoroutineScope) -> AccountSubscription2 {

    override suspend operator fun invoke(scope: CoroutineScope): AccountSubscription2 {
        return (presenter.interactor).loadBillingInfo()
    }
}
