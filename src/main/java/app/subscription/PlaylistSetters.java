package app.subscription;

import app.billing.repository.BillingRepositoryApi;

public final class PlaylistSetters {

    public static void setBillingRepository(SubscriptionDataSourceImpl instance, BillingRepositoryApi billingRepository) {
        instance.billingRepository = billingRepository;
    }
}
