/*
 * Supplies a ProgressDialog built by PaymentsChatDialogs.createOpeningProgress, fetching the
 * activity from activityProvider every time get() runs.
 */
package app.chat.payments.factory;

import com.taldanex.features.chatScreen.payments.PaymentsChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TertiaryTimerProvider implements Factory<ProgressDialog> {
  public final Provider<PaymentsChatActivity> activityProvider;

  public TertiaryTimerProvider(Provider<PaymentsChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Has the same shape as the other dialog providers here, differing only in calling
   * createOpeningProgress; a null result throws instead of being returned.
   */
  public static ProgressDialog provideTertiaryTimer(PaymentsChatActivity activity) {
    return Preconditions.checkNotNull(PaymentsChatDialogs.createOpeningProgress(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressDialog get() {
    return provideTertiaryTimer(activityProvider.get());
  }
}
