/*
 * Assigns the WebViewClient that a WebActivity will use to its webViewClient field, on an instance
 * that already exists.
 */
package app.about.asset;

import android.webkit.WebViewClient;

import com.taldanex.features.support_screen.web_view.WebActivity;

public final class WebActivityInjector {
  public static void injectWebViewClient(WebActivity instance, WebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }
}
