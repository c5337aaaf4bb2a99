/*
 * Implements the data source by forwarding every member to the injected billing repository, so it
 * keeps no state or logic of its own. The repository must be injected before any member is used.
 */
package app.subscription

import app.base.BaseInteractor
import app.billing.repository.BillingRepositoryApi
import app.chat.model.AccountSubscription2
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.SharedFlow
import javax.inject.Inject

class SubscriptionDataSourceImpl : BaseInteractor(), SubscriptionDataSource {

    @Inject
    lateinit var billingRepository: BillingRepositoryApi

    override fun getSubscriptionFlow(): SharedFlow<AccountSubscription2> {
        return billingRepository.subscriptionFlow
    }

    override fun getSkuDetailsFlow(): SharedFlow<List<SkuDetails>> {
        return billingRepository.skuDetailsFlow
    }

    override fun getSubscriptionResult(): AccountSubscription2 {
        return billingRepository.accountSubscription2
    }

    override fun refreshPurchases() = billingRepository.connect()

    /**
     * Reads and writes pass straight to the repository, so the flag is shared with anything else
     * that holds the same repository.
     */
    override var dataSourceIsConnected: Boolean
        get() = billingRepository.isConnected()
        set(value) {
            billingRepository.setConnected(value)
        }
}
