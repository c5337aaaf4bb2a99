/*
 * Gives callers the billing client and a way to resync current purchases.
 */
package app.billing.repository

import com.android.billingclient.api.BillingClient

interface PurchaseSender {
    fun getBillingClient(): BillingClient
    fun syncPurchases()
}
