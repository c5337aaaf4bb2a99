/*
 * Supplies the DialogFactory that PaymentsChatDialogs.createFileOpener returns for the activity
 * from activityProvider. create() and the constructor are interchangeable, and get() reads the
 * activity provider once per call.
 */
package app.chat.payments.factory;

import com.taldanex.features.chatScreen.payments.PaymentsChatActivity;

import app.dialog.factory.DialogFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatBridgeProvider implements Factory<DialogFactory> {
  public final Provider<PaymentsChatActivity> activityProvider;

  public ChatBridgeProvider(Provider<PaymentsChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static ChatBridgeProvider create(Provider<PaymentsChatActivity> activityProvider) {
    return new ChatBridgeProvider(activityProvider);
  }

  /**
   * A null result from createFileOpener becomes a NullPointerException carrying the message below,
   * so callers never receive null.
   */
  public static DialogFactory provideChatBridge(PaymentsChatActivity activity) {
    return Preconditions.checkNotNull(PaymentsChatDialogs.createFileOpener(activity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DialogFactory get() {
    return provideChatBridge(activityProvider.get());
  }
}
