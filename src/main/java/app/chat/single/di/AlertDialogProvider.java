/*
 * Builds the single-chat screen's AlertDialog. Each get() resolves the activity and asks
 * SingleChatDialogs to create a confirm dialog for it.
 */
package app.chat.single.di;

import androidx.appcompat.app.AlertDialog;

import com.taldanex.features.chatScreen.single.SingleChatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlertDialogProvider implements Factory<AlertDialog> {
  public final Provider<SingleChatActivity> activityProvider;

  public AlertDialogProvider(Provider<SingleChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AlertDialog get() {
    return provideAlertDialog(activityProvider.get());
  }

  public static AlertDialog provideAlertDialog(SingleChatActivity instance) {
    // Throws NullPointerException with this message if createConfirmDialog returns null, so
    // callers never receive a null dialog.
    return Preconditions.checkNotNull(SingleChatDialogs.createConfirmDialog(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
