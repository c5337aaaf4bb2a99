// The phone's web view: Robolectric's WebView has no engine; here a page that loadUrl asks for loads as the system's
// WebView would tell it (its clients hear the page start and finish), and its title is the page's <title>.
package com.taldanex.host;

import android.webkit.WebView;
import java.io.InputStream;
import java.util.Map;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowWebPage extends ShadowWebView {
    private static final String ASSETS = "file:///android_asset/";

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        performSuccessfulPageLoadClientCallbacks();
        super.loadUrl(url, additionalHttpHeaders);
    }

    /** The title of the page loaded from the app's assets; of another page (none read here), its address. */
    @Implementation
    @Override
    protected String getTitle() {
        String url = getLastLoadedUrl();
        if (url == null || !url.startsWith(ASSETS)) return super.getTitle();
        try (InputStream page = RuntimeEnvironment.getApplication().getAssets().open(url.substring(ASSETS.length()))) {
            String title = org.jsoup.Jsoup.parse(page, "UTF-8", url).title();
            return title.isEmpty() ? url : title;
        } catch (java.io.IOException missing) {
            return url;
        }
    }
}
