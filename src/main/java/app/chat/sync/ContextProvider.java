package app.chat.sync;

import android.content.Context;

import app.screenshot.ScreenshotWatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextProvider implements Factory<ScreenshotWatcher> {
  private final Provider<Context> contextProvider;

  public ContextProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ScreenshotWatcher provideContext(Context context) {
    ScreenshotWatcher provided = ProviderFactory.createProvider(context);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public ScreenshotWatcher get() {
    return provideContext(contextProvider.get());
  }
}
