/*
 * Supplies a DialogFactory for the single-chat activity. get() resolves the activity and passes it
 * to SingleChatDialogs.createFileOpener.
 */
package app.chat.single.di;

import com.taldanex.features.chatScreen.single.SingleChatActivity;

import app.dialog.factory.DialogFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHelperFactory implements Factory<DialogFactory> {
  public final Provider<SingleChatActivity> helperProvider;

  public ProvideHelperFactory(Provider<SingleChatActivity> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DialogFactory get() {
    return provideHelper(helperProvider.get());
  }

  /**
   * Builds the factory around the provider without calling it.
   */
  public static ProvideHelperFactory create(Provider<SingleChatActivity> helperProvider) {
    return new ProvideHelperFactory(helperProvider);
  }

  /**
   * Throws NullPointerException with the message below if createFileOpener returns null, so
   * injection never yields a null DialogFactory.
   */
  public static DialogFactory provideHelper(SingleChatActivity instance) {
    return Preconditions.checkNotNull(SingleChatDialogs.createFileOpener(instance), "Cannot return null from a non-@Nullable @Provides method");
  }
}
