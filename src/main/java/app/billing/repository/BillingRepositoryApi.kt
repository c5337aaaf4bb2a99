/*
 * Exposes billing to the app: a connection flag, the current subscription, flows of subscription
 * changes and product details, direct receipt submission and connect.
 */
package app.billing.repository

import app.chat.model.AccountSubscription2
import app.chat.model.ReceiptValidationResult
import app.chat.model.SubscriptionType2
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.SharedFlow

interface BillingRepositoryApi {
    fun isConnected(): Boolean
    fun setConnected(connected: Boolean)
    val accountSubscription2: AccountSubscription2
    val subscriptionFlow: SharedFlow<AccountSubscription2>
    val skuDetailsFlow: SharedFlow<List<SkuDetails>>
    suspend fun sendReceipt(receipt: String, type: SubscriptionType2): Pair<ReceiptValidationResult, AccountSubscription2>
    fun connect()
}
