/*
 * Supplies a ProgressDialog from PaymentsChatDialogs.createEncryptingProgress for the activity
 * obtained from activityProvider on each get() call.
 */
package app.chat.payments.factory;

import com.taldanex.features.chatScreen.payments.PaymentsChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecondaryTimerProvider implements Factory<ProgressDialog> {
  public final Provider<PaymentsChatActivity> activityProvider;

  public SecondaryTimerProvider(Provider<PaymentsChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Called by get() and also usable on its own when an activity is at hand; a null dialog triggers
   * NullPointerException with the message shown.
   */
  public static ProgressDialog provideSecondaryTimer(PaymentsChatActivity activity) {
    return Preconditions.checkNotNull(PaymentsChatDialogs.createEncryptingProgress(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressDialog get() {
    return provideSecondaryTimer(activityProvider.get());
  }
}
