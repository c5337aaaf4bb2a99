/*
 * Supplies a ProgressDialog created by PaymentsChatDialogs.createDecryptingProgress for the
 * activity returned by activityProvider at each get().
 */
package app.chat.payments.factory;

import com.taldanex.features.chatScreen.payments.PaymentsChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TimerProvider implements Factory<ProgressDialog> {
  public final Provider<PaymentsChatActivity> activityProvider;

  public TimerProvider(Provider<PaymentsChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Preconditions.checkNotNull passes a non-null dialog through unchanged and otherwise throws
   * NullPointerException with this message.
   */
  public static ProgressDialog provideTimer(PaymentsChatActivity activity) {
    return Preconditions.checkNotNull(PaymentsChatDialogs.createDecryptingProgress(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProgressDialog get() {
    return provideTimer(activityProvider.get());
  }
}
