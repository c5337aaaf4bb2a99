package app.subscription

import app.base.BaseInteractor
import app.billing.repository.BillingRepositoryApi
import app.chat.model.AccountSubscription2
import com.android.billingclient.api.SkuDetails
import j.a.w2.m_2
import javax.inject.Inject

class SubscriptionDataSourceImpl : BaseInteractor(), SubscriptionDataSource {

    @Inject
    lateinit var billingRepository: BillingRepositoryApi

    override fun getSubscriptionFlow(): m_2<AccountSubscription2> {
        return billingRepository.subscriptionFlow
    }

    override fun getSkuDetailsFlow(): m_2<List<SkuDetails>> {
        return billingRepository.skuDetailsFlow
    }

    override fun getSubscriptionResult(): AccountSubscription2 {
        return billingRepository.accountSubscription2
    }

    override fun refreshPurchases() = billingRepository.refreshPurchases()

    override var dataSourceIsConnected: Boolean
        get() = billingRepository.isConnected
        set(value) {
            billingRepository.isConnected = value
        }
}
