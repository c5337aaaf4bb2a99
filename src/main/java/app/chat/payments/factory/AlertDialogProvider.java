/*
 * Supplies an AlertDialog built by PaymentsChatDialogs.createConfirmDialog for the activity that
 * activityProvider yields, asking that provider for the activity again on each get() call and
 * refusing a null dialog.
 */
package app.chat.payments.factory;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.chatScreen.payments.PaymentsChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertDialogProvider implements Factory<AlertDialog> {
  public final Provider<PaymentsChatActivity> activityProvider;

  public AlertDialogProvider(Provider<PaymentsChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Throws NullPointerException with the given message if createConfirmDialog returns null, so
   * get() never hands out null.
   */
  public static AlertDialog provideAlertDialog(PaymentsChatActivity activity) {
    return Preconditions.checkNotNull(PaymentsChatDialogs.createConfirmDialog(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AlertDialog get() {
    return provideAlertDialog(activityProvider.get());
  }
}
