// Stand-in for Google Play Billing 3.0 (com.android.billingclient:billing, BillingClient), which no registry serves.
// There is no Play Store behind it: it answers unpaid (no purchases, no products, a billing flow that never
// completes). Only a test's own call to setPaidForTest makes it answer paid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        @NonNull
        public Builder enablePendingPurchases() {
            return this;
        }

        @NonNull
        public Builder setListener(@NonNull PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        @NonNull
        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    // what the store holds: empty unless a test called setPaidForTest
    private static final List<SkuDetails> storeSkuDetails = new ArrayList<>();
    private static final List<Purchase> storePurchases = new ArrayList<>();

    /** Tests only (the app never calls it): the products the store offers and the purchases the user owns. */
    @VisibleForTesting
    public static synchronized void setPaidForTest(List<SkuDetails> skuDetails, List<Purchase> purchases) {
        storeSkuDetails.clear();
        storeSkuDetails.addAll(skuDetails);
        storePurchases.clear();
        storePurchases.addAll(purchases);
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    @NonNull
    public static Builder newBuilder(@NonNull Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(@NonNull final BillingClientStateListener stateListener) {
        ready = true;
        mainHandler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    @NonNull
    public Purchase.PurchasesResult queryPurchases(@NonNull String skuType) {
        if (!ready) return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null);
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : storePurchases) if (skuType.equals(purchase.type())) owned.add(purchase);
        }
        return new Purchase.PurchasesResult(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    /** No Play Store to show a purchase screen: the flow never completes, the listener hears it as well. */
    @NonNull
    public BillingResult launchBillingFlow(@NonNull Activity activity, @NonNull BillingFlowParams params) {
        final BillingResult result = new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "Google Play billing is not available on this device.");
        mainHandler.post(() -> listener.onPurchasesUpdated(result, null));
        return result;
    }

    // the work behind the ktx suspend functions (BillingClientKotlin.kt)
    void onMainThread(Runnable answer) {
        mainHandler.post(answer);
    }

    BillingResult acknowledge(AcknowledgePurchaseParams params) {
        if (!ready) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        synchronized (BillingClient.class) {
            for (int i = 0; i < storePurchases.size(); i++) {
                Purchase purchase = storePurchases.get(i);
                if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                    storePurchases.set(i, purchase.acknowledged());
                    return new BillingResult(BillingResponseCode.OK, "");
                }
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned.");
    }

    List<SkuDetails> skuDetails(SkuDetailsParams params) {
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (SkuDetails details : storeSkuDetails) {
                if (params.type.equals(details.type()) && params.skus.contains(details.sku())) found.add(details);
            }
        }
        return found;
    }
}
