/*
 * Supplies the encrypting ProgressDialog by calling SingleChatDialogs.createEncryptingProgress
 * with the activity resolved on each get().
 */
package app.chat.single.di;

import com.taldanex.features.chatScreen.single.SingleChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideEncryptingProgressFactory implements Factory<ProgressDialog> {
  public final Provider<SingleChatActivity> activityProvider;

  public ProvideEncryptingProgressFactory(Provider<SingleChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialog get() {
    return provideEncryptingProgress(activityProvider.get());
  }

  /**
   * Rejects a null result from createEncryptingProgress with a NullPointerException carrying the
   * message below, so injection never yields null.
   */
  public static ProgressDialog provideEncryptingProgress(SingleChatActivity instance) {
    return Preconditions.checkNotNull(SingleChatDialogs.createEncryptingProgress(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
