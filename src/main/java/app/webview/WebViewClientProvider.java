/*
 * Supplies the WebViewClient for the web view screen. get() pulls a WebViewPresenter from the
 * stored Provider and hands it to WebViewFactory.createWebViewClient, so each call builds a client
 * around that presenter.
 */
package app.webview;

import android.webkit.WebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebViewClientProvider implements Factory<WebViewClient> {
  private final Provider<WebViewPresenter> presenterProvider;

  public WebViewClientProvider(Provider<WebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static WebViewClient provideWebViewClient(WebViewPresenter presenter) {
    WebViewClient provided = WebViewFactory.createWebViewClient(presenter);
    // A null client from WebViewFactory throws NullPointerException with this message rather than
    // reaching the fragment.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public WebViewClient get() {
    return provideWebViewClient(presenterProvider.get());
  }
}
