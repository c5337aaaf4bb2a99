/*
 * Provides a BotMessagesAdapter for the CydaBexActivity fixed at construction. Each get call hands
 * that activity to provideGroupState, which delegates to RegistrationBotDialogs.createAdapter.
 */
package app.cydabex.di;

import com.taldanex.features.registration_bot.CydaBexActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CydaBexStateProvider implements Factory<BotMessagesAdapter> {
  @Override
  public BotMessagesAdapter get() {
    return provideGroupState(activity);
  }

  private final CydaBexActivity activity;

  public CydaBexStateProvider(CydaBexActivity activity) {
    this.activity = activity;
  }

  public static BotMessagesAdapter provideGroupState(CydaBexActivity activity) {
    BotMessagesAdapter result = RegistrationBotDialogs.createAdapter(activity);
    // A null adapter fails here with a NullPointerException carrying this message.
    return Preconditions.checkNotNull((BotMessagesAdapter) result, "Cannot return null from a non-@Nullable @Provides method");
  }
}
