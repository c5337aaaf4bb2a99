package app.subscription;

import app.prefs.AppSettings;
import app.billing.repository.PurchaseSender;

public final class PlaylistFieldInjector {

    public static void setDelegate(SubscriptionFragment instance, PurchaseSender billingClient) {
        instance.billingClient = billingClient;
    }

    public static void setSettings(SubscriptionFragment instance, AppSettings preferences) {
        instance.preferences = preferences;
    }
}
