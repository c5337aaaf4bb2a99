package app.subscription

import app.base.Interactor
import app.chat.model.AccountSubscription2
import com.android.billingclient.api.SkuDetails
import j.a.w2.m_2

interface SubscriptionDataSource : Interactor {
    fun getSubscriptionFlow(): m_2<AccountSubscription2>
    fun getSkuDetailsFlow(): m_2<List<SkuDetails>>
    fun getSubscriptionResult(): AccountSubscription2
    fun refreshPurchases()
    var dataSourceIsConnected: Boolean
}
