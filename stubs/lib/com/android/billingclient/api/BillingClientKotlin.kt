// Stand-in for Google Play Billing KTX 3.0 (com.android.billingclient:billing-ktx), which no registry serves:
// the suspend forms of BillingClient's calls (see BillingClient.java: unpaid unless a test sets it paid).
package com.android.billingclient.api

import kotlinx.coroutines.CompletableDeferred

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

// as the library's: the Play service answers on the main thread after the call has returned, the caller awaits it
suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    CompletableDeferred<BillingResult>().also { answer -> onMainThread { answer.complete(acknowledge(params)) } }.await()

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult =
    CompletableDeferred<SkuDetailsResult>().also { answer ->
        onMainThread { answer.complete(SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), skuDetails(params))) }
    }.await()
