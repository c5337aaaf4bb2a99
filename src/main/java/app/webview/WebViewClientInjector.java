/*
 * Stores the WebViewClient that a WebViewFragment will use in its webViewClient field, on an
 * instance that already exists.
 */
package app.webview;

import android.webkit.WebViewClient;

public final class WebViewClientInjector {
  public static void injectWebViewClient(WebViewFragment instance, WebViewClient webViewClient) {
    instance.webViewClient = webViewClient;
  }
}
