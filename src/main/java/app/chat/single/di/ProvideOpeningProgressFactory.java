/*
 * Supplies the opening ProgressDialog, built by SingleChatDialogs.createOpeningProgress from the
 * activity resolved on each get().
 */
package app.chat.single.di;

import com.taldanex.features.chatScreen.single.SingleChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideOpeningProgressFactory implements Factory<ProgressDialog> {
  public final Provider<SingleChatActivity> activityProvider;

  public ProvideOpeningProgressFactory(Provider<SingleChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialog get() {
    return provideOpeningProgress(activityProvider.get());
  }

  /**
   * A null dialog from the builder is rejected with a NullPointerException carrying the message
   * below.
   */
  public static ProgressDialog provideOpeningProgress(SingleChatActivity instance) {
    return Preconditions.checkNotNull(SingleChatDialogs.createOpeningProgress(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
