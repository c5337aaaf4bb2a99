/*
 * Declares the dagger AndroidInjector for SubscriptionFragment and the factory interface that
 * creates it.
 */
package app.chat.profile;

import app.subscription.SubscriptionFragment;
import dagger.android.AndroidInjector;

public interface SubscriptionFragmentSubcomponent extends AndroidInjector<SubscriptionFragment> {
  interface Factory extends AndroidInjector.Factory<SubscriptionFragment> {}
}
