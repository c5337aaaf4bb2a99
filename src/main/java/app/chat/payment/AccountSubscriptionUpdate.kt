/*
 * Suspend function object that applies one fixed subscription. It first enables or disables
 * billing to match isActive. Then an active subscription hides the progress indicator, while an
 * inactive one calls onPause2 on the presenter's view.
 */
package app.chat.payment

import app.chat.model.AccountSubscription2
import kotlinx.coroutines.CoroutineScope

class AccountSubscriptionUpdate(private val presenter: MyProfilePresenter,
                                private val accountSubscription: AccountSubscription2) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        (presenter.interactor).setBillingEnabled(accountSubscription.isActive)

        if (accountSubscription.isActive) {
            (presenter.view).hideProgress()
        } else {
            (presenter.view).onPause2()
        }
    }
}
