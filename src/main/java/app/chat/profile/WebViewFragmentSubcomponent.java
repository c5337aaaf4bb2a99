/*
 * Declares the dagger AndroidInjector for WebViewFragment and its creating factory interface.
 */
package app.chat.profile;

import app.webview.WebViewFragment;
import dagger.android.AndroidInjector;

public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
  interface Factory extends AndroidInjector.Factory<WebViewFragment> {}
}
