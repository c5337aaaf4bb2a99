// Stand-in for Google Play Billing KTX 3.0 (com.android.billingclient:billing-ktx), which no registry serves:
// the suspend forms of BillingClient's calls (see BillingClient.java: unpaid unless a test sets it paid).
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult = acknowledge(params)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), skuDetails(params))
