/*
 * Supplies the decrypting ProgressDialog by calling SingleChatDialogs.createDecryptingProgress
 * with the activity resolved on each get().
 */
package app.chat.single.di;

import com.taldanex.features.chatScreen.single.SingleChatActivity;

import app.chat.messages.ProgressDialog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideDecryptingProgressFactory implements Factory<ProgressDialog> {
  public final Provider<SingleChatActivity> activityProvider;

  public ProvideDecryptingProgressFactory(Provider<SingleChatActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ProgressDialog get() {
    return provideDecryptingProgress(activityProvider.get());
  }

  /**
   * Static form of get(). A null dialog from the builder throws NullPointerException with the
   * message below rather than being returned.
   */
  public static ProgressDialog provideDecryptingProgress(SingleChatActivity instance) {
    return Preconditions.checkNotNull(SingleChatDialogs.createDecryptingProgress(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
