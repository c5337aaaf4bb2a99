/*
 * Supplies the WebViewClient for the asset web screen. get() pulls an AssetWebViewPresenter from
 * the stored Provider and hands it to AssetWebViewFactory.createWebViewClient, so each call builds
 * a client around whatever presenter that Provider returns.
 */
package app.about.asset;

import android.webkit.WebViewClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WebClientProvider implements Factory<WebViewClient> {
  private final Provider<AssetWebViewPresenter> presenterProvider;

  public WebClientProvider(Provider<AssetWebViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static WebViewClient provideWebViewClient(AssetWebViewPresenter presenter) {
    WebViewClient provided = AssetWebViewFactory.createWebViewClient(presenter);
    // A null from the factory method throws NullPointerException with this message, so a null
    // client is never injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  @Override
  public WebViewClient get() {
    return provideWebViewClient(presenterProvider.get());
  }
}
