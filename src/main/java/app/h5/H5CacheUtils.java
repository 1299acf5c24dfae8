package app.h5;

import android.content.Context;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * Drops what WebViews have stored for the app's H5 pages, so the next page load fetches the new
 * H5 version: the HTTP cache and the pages' web storage (localStorage, databases). Must run on
 * the main thread.
 */
public final class H5CacheUtils {

    private H5CacheUtils() {
    }

    public static void clearCache(Context context) {
        WebView webView = new WebView(context.getApplicationContext());
        // The cache is shared by all WebViews of the app, so clearing it through one clears it
        // for every page.
        webView.clearCache(true);
        webView.destroy();
        WebStorage.getInstance().deleteAllData();
    }
}
