package com;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import pmw.plinmeg.ain.MenuActivity;

/**
 * Keeps http(s) pages in the menu's web view and hands every other scheme to the system.
 */
public final class PageClient extends WebViewClient {

    public final MenuActivity activity;

    public PageClient(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // No app takes this scheme; the page stays as it is.
        }
        return true;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.loadProgressBar.setVisibility(View.GONE);
    }
}
