/*
 * A singleton Dagger Factory for WebViewFragment. getInstance() returns the shared INSTANCE, and
 * every get() calls WebViewFactory.newInstance() for a new fragment.
 */
package app.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebClientModuleProvider implements Factory<WebViewFragment> {
  public static final WebClientModuleProvider INSTANCE = new WebClientModuleProvider();

  public static WebClientModuleProvider getInstance() {
    return INSTANCE;
  }

  public static WebViewFragment provideModule() {
    WebViewFragment provided = WebViewFactory.newInstance();
    // A null from newInstance() throws NullPointerException with this message instead of being
    // injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public WebViewFragment get() {
    return provideModule();
  }
}
