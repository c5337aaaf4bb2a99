/*
 * Drives the subscription screen. When the view is created, it renders the current subscription
 * snapshot and keeps collecting the subscription and SKU-details flows, each in a coroutine job
 * registered through addJob. Every result overwrites the data source's connected flag with the
 * subscription's active state, and SKU offers are rendered only while that flag is false.
 * handleSubscriptionResult turns each subscription result into view calls.
 */
package app.subscription

import app.base.BasePresenter
import app.chat.model.AccountSubscription2
import app.chat.model.ReceiptValidationResult
import kotlinx.coroutines.Dispatchers
import java.time.Period
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubscriptionPresenter : BasePresenter<SubscriptionView, SubscriptionDataSource>(), SubscriptionPresenterActions {

    override fun onPrivacyPolicyClick() {
        view.openPrivacyPolicy()
    }

    override fun onViewCreated() {
        getAccountSubscription()
        observeSubscriptions()
    }

    override fun onCloseClick() {
        view.closeScreen()
    }

    fun observeSubscriptions() {
        flowAccountSubscriptionChanged()
        flowSkuDetails()
    }

    fun flowAccountSubscriptionChanged() {
        addJob(launch(exceptionHandler) {
            interactor.getSubscriptionFlow().collect {
                // Storing isActive here is what later stops flowSkuDetails from showing offers
                // once a subscription is active.
                interactor.dataSourceIsConnected = it.isActive
                handleSubscriptionResult(it)
            }
        })
    }

    fun flowSkuDetails() {
        addJob(launch(exceptionHandler) {
            interactor.getSkuDetailsFlow().collect {
                if (!interactor.dataSourceIsConnected) {
                    it.forEach { skuDetail ->
                        val days = if (skuDetail.freeTrialPeriod.isBlank()) 0 else Period.parse(skuDetail.freeTrialPeriod)
                                .days
                        if (days > 0) view.showFreeTrial(days, skuDetail)
                        else view.showPaidSubscription(skuDetail)
                    }
                }
            }
        })
    }

    fun getAccountSubscription() {
        addJob(launch(exceptionHandler) {
            interactor.getSubscriptionResult()
                    .let {
                        interactor.dataSourceIsConnected = it.isActive
                        // A snapshot that is not active makes the data source call the
                        // repository's connect.
                        if (!it.isActive) interactor.refreshPurchases()
                        withContext(Dispatchers.Main) {
                            handleSubscriptionResult(it)
                        }
                    }
        })
    }

    fun handleSubscriptionResult(result: AccountSubscription2) {
        // Branch order matters. An active subscription wins over any validation result, and
        // results outside the listed cases leave the view unchanged.
        when {
            result.isActive -> {
                view.hideSubscriptionViews()
                view.showActiveUntil(result.untilString)
            }
            result.subscriptionResult == ReceiptValidationResult.PendingRequest -> {
                view.hideSubscriptionViews()
                view.showPendingState()
                view.showError(result.subscriptionResult.toString())
            }
            result.subscriptionResult == ReceiptValidationResult.ReceiptNotFound ||
                    result.subscriptionResult == ReceiptValidationResult.ReceiptValidationError ||
                    result.subscriptionResult == ReceiptValidationResult.InternalServerError ||
                    result.subscriptionResult == ReceiptValidationResult.UnknownError -> {
                view.hideSubscriptionViews()
                view.showError(result.subscriptionResult.toString())
                view.showSupportDialog()
            }
        }
    }
}
