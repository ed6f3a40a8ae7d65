package com;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Loads link into webView on the main thread, wherever it runs.
 */
public final class PageLoader implements Runnable {

    public final Activity activity;
    public final WebView webView;
    public final String link;

    public PageLoader(Activity activity, WebView webView, String link, Object unused) {
        this.activity = activity;
        this.webView = webView;
        this.link = link;
    }

    @Override
    public final void run() {
        activity.runOnUiThread(() -> webView.loadUrl(link));
    }
}
