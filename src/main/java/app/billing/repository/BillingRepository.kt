/*
 * Keeps the account's subscription in step with Google Play Billing. It connects a lazily built
 * BillingClient, reads the first subscription purchase, acknowledges it and posts its signed
 * receipt to the account server. Setup and purchase-update callbacks both go to initPurchases,
 * which cancels any earlier run before starting a new one on ioContext. Receipt results and
 * account subscription changes from the accounts manager share one flow. Product details are
 * queried into a second flow only when no purchase was sent. Call connect or syncPurchases first;
 * each starts the connection when the client is not ready.
 */
package app.billing.repository

import android.content.Context
import android.util.Base64
import app.api.mapSubscription
import app.api.requestSubscriptionReceipt
import app.base.BaseGatewayScope
import app.chat.model.AccountSubscription2
import app.chat.model.ReceiptValidationResult
import app.chat.model.SubscriptionType2
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import org.json.JSONObject

internal class BillingRepository(appContext: Context)
    : BaseGatewayScope(), BillingRepositoryApi, PurchasesUpdatedListener, BillingClientStateListener, PurchaseSender {

    private val context = appContext
    /**
     * The client is built on first access with this class as its purchases listener, so every
     * purchase update comes back through onPurchasesUpdated.
     */
    private val billingClientLazy = lazy {
        BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build()
    }

    /**
     * This flow has no replay or buffer, so values emitted while no one collects are dropped, and
     * collectors see only what comes after they subscribe.
     */
    private val subscriptionChannel = MutableSharedFlow<AccountSubscription2>()
    private val skuDetailsChannel = MutableSharedFlow<List<SkuDetails>>()

    private val lazyBillingClient get() = billingClientLazy.value

    /**
     * Changed only through setConnected, apart from the isReady check this class uses on the
     * billing client.
     */
    @Volatile
    private var connected = false
    /**
     * Holds the latest initPurchases run so that the next call can cancel it first.
     */
    private var initJob: Job? = null

    init {
        // Пересылаем изменения подписки аккаунта подписчикам subscriptionFlow.
        launch(exceptionHandler) {
            // Each account subscription change is mapped off the main thread and re-emitted, so
            // subscriptionFlow carries both these changes and receipt results.
            gateway.accountsManager.rx_accountSubscriptionChanged()
                .observeOn(Schedulers.io())
                .asFlow()
                .map { mapSubscription(it.accountSubscription) }
                .flowOn(Dispatchers.IO)
                .collect {
                    subscriptionChannel.emit(it)
                }
        }
    }

    /**
     * Read fresh from the accounts manager on every access, not taken from the flow.
     */
    override val accountSubscription2: AccountSubscription2
        get() = mapSubscription(gateway.accountsManager.accountSubscription)
    override val subscriptionFlow: SharedFlow<AccountSubscription2> get() = subscriptionChannel
    override val skuDetailsFlow: MutableSharedFlow<List<SkuDetails>> get() = skuDetailsChannel

    override fun connect() {
        // When the client is not ready, the purchase work runs later from onBillingSetupFinished,
        // once the connection completes.
        if (!lazyBillingClient.isReady) {
            lazyBillingClient.startConnection(this)
        } else {
            initPurchases()
        }
    }

    /**
     * Returns the client at once, even while a connection it starts is still pending.
     */
    override fun getBillingClient(): BillingClient =
        lazyBillingClient.also {
            if (!it.isReady) {
                it.startConnection(this)
            }
        }

    override suspend fun sendReceipt(receipt: String, type: SubscriptionType2): Pair<ReceiptValidationResult, AccountSubscription2> {
        return gateway.accountsManager.requestSubscriptionReceipt(receipt, type)
    }

    override fun syncPurchases() {
        if (!lazyBillingClient.isReady) {
            lazyBillingClient.startConnection(this)
        } else {
            // Unlike initPurchases, this path only acknowledges the first purchase and neither
            // sends a receipt nor queries product details.
            launch(ioContext) {
                handlePurchase()
            }
        }
    }

    override fun setConnected(connected: Boolean) {
        this.connected = connected
    }

    override fun isConnected(): Boolean = connected

    /**
     * Returns the first purchase only if it is already acknowledged or acknowledging succeeds. It
     * returns null when the query fails, the list is empty or acknowledging fails.
     */
    private suspend fun handlePurchase(): Purchase? {
        val purchases = queryPurchases() ?: return null
        // Работаем только с первой покупкой.
        val purchase = purchases.firstOrNull() ?: return null
        if (acknowledgePurchase(purchase)) {
            return purchase
        } else {
            timber.log.Timber.e("Error acknowledged purchase")
        }
        return null
    }

    /**
     * Подключение к Google Play установлено: обновляем покупки.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Runs whatever the result code is, so a failed setup still leads to a purchase query,
        // which then decides by its own response code.
        initPurchases()
    }

    override fun onBillingServiceDisconnected() {}

    private fun initPurchases() {
        // Cancelling first keeps overlapping setup and update callbacks from running two
        // acknowledge-and-send passes at once.
        initJob?.cancel()
        initJob = launch(ioContext) {

            val purchase = handlePurchase()

            // Если покупка не отправлена на сервер, запрашиваем список доступных подписок.
            if (purchase == null || !sendPurchaseToCore(purchase)) {
                val skuDetails = querySkuDetails(
                    BillingClient.SkuType.SUBS,
                    listOf(
                        "taldanex.gold",
                        "taldanex.pro"
                    )
                )
                // A failed query emits nothing, so collectors keep the last list they received.
                if (skuDetails != null) {
                    skuDetailsFlow.emit(skuDetails)
                }
            }
            return@launch
        }
    }

    /**
     * Обработчик покупок из BillingClient
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // The passed result and purchases list are ignored; purchases are read again from the
        // client inside initPurchases.
        initPurchases()
    }

    private fun queryPurchases(): List<Purchase>? {
        // A non-suspending query of subscription purchases; any non-OK response yields null, which
        // handlePurchase treats the same as having no purchase.
        val purchasesResult = lazyBillingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (purchasesResult.responseCode == BillingClient.BillingResponseCode.OK) {
            return purchasesResult.purchasesList
        }
        return null
    }

    private suspend fun acknowledgePurchase(
        purchase: Purchase
    ): Boolean {
        // A purchase that is already acknowledged returns true without calling the billing client.
        if (!purchase.isAcknowledged) {
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
            val billingResult = lazyBillingClient.acknowledgePurchase(
                acknowledgePurchaseParams
            )
            when (billingResult.responseCode) {
                // Ok, либо покупка уже подтверждена
                BillingClient.BillingResponseCode.OK,
                BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    return true
                }
                else -> {
                    // Any other code is logged and falls through to false, leaving the purchase
                    // unacknowledged.
                    timber.log.Timber.e("Error acknowledge purchase ${purchase.orderId}: ${billingResult.responseCode} ${billingResult.debugMessage}")
                }
            }
        } else {
            return true
        }
        return false
    }

    private suspend fun sendPurchaseToCore(purchase: Purchase?): Boolean {
        if (purchase == null) {
            return false
        }
        // The receipt is a JSON object holding the purchase's raw JSON as Base64 of its UTF-8
        // bytes, plus the signature, and it is sent as a Google receipt.
        val purchaseData =
            JSONObject()
                .put(
                    "originalJson", Base64.encode(
                        purchase.originalJson.toByteArray(),
                        Base64.DEFAULT
                    ).toString(Charsets.UTF_8)
                )
                .put("signature", purchase.signature)
        val receiptData = purchaseData.toString()
        val subscriptionInfo = gateway.accountsManager.requestSubscriptionReceipt(receiptData, SubscriptionType2.Google)
        // An invalid receipt is still published, as an InvalidType subscription that carries the
        // validation result, so collectors learn of the failure.
        if (subscriptionInfo.first == ReceiptValidationResult.Ok) {
            subscriptionChannel.emit(subscriptionInfo.second)
        } else {
            subscriptionChannel.emit(
                    AccountSubscription2(
                            type = SubscriptionType2.InvalidType,
                            subscriptionResult = subscriptionInfo.first
                    )
            )
            timber.log.Timber.e("Error subscription receipt: ${subscriptionInfo.first}")
        }
        // True means the server answered, valid or not; only a null purchase gives false.
        return true
    }

    private suspend fun querySkuDetails(
        @BillingClient.SkuType type: String,
        skus: List<String>
    ): List<SkuDetails>? {
        val subParams = SkuDetailsParams.newBuilder()
            .setSkusList(skus)
            .setType(type)
            .build()
        val result = lazyBillingClient.querySkuDetails(subParams)
        // Any non-OK response gives null; an OK response returns the list as the client supplies
        // it.
        if (result.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            return result.skuDetailsList
        }
        return null
    }
}
