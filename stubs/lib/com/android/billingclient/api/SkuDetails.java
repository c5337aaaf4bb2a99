// Stand-in for Google Play Billing 3.0 (com.android.billingclient:billing), which no registry serves: see BillingClient.
// Product details are the Play Store's JSON, read as the real class reads it.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final JSONObject json;

    public SkuDetails(@NonNull String jsonSkuDetails) throws JSONException {
        this.json = new JSONObject(jsonSkuDetails);
    }

    @NonNull
    public String getPrice() {
        return json.optString("price");
    }

    @NonNull
    public String getFreeTrialPeriod() {
        return json.optString("freeTrialPeriod");
    }

    String sku() {
        return json.optString("productId");
    }

    String type() {
        return json.optString("type");
    }
}
