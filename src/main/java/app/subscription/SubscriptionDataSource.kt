/*
 * Declares the subscription screen's data contract: shared flows of account subscription and SKU
 * details, a current snapshot, a purchase refresh trigger and a connection flag.
 */
package app.subscription

import app.base.Interactor
import app.chat.model.AccountSubscription2
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.SharedFlow

interface SubscriptionDataSource : Interactor {
    fun getSubscriptionFlow(): SharedFlow<AccountSubscription2>
    fun getSkuDetailsFlow(): SharedFlow<List<SkuDetails>>
    fun getSubscriptionResult(): AccountSubscription2
    fun refreshPurchases()
    var dataSourceIsConnected: Boolean
}
