/*
 * Supplies a ShotWatcher to Dagger. get() reads a Context from the stored Provider and passes it
 * to ProviderFactory.createProvider, so a watcher is built on every call.
 */
package app.chat.sync;

import android.content.Context;

import com.screenshot.detector.ShotWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Factory<ShotWatcher> {
  private final Provider<Context> contextProvider;

  public ContextProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ShotWatcher provideContext(Context context) {
    ShotWatcher provided = ProviderFactory.createProvider(context);
    // Rejects a null from createProvider with NullPointerException and this message, instead of
    // injecting null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public ShotWatcher get() {
    return provideContext(contextProvider.get());
  }
}
