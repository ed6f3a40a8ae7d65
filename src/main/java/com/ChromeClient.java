/*
 * Bridges the menu's web view to MenuActivity. Progress goes to its bar, and file-input requests
 * are parked in its filePathCallback field until the picker result comes back.
 */
package com;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import pmw.plinmeg.ain.MenuActivity;

/**
 * Shows page progress, and lets a page's file input pick a file (answered in MenuActivity.onActivityResult).
 */
public final class ChromeClient extends WebChromeClient {

    public final MenuActivity activity;

    public ChromeClient(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        activity.loadProgressBar.setProgress(newProgress);
    }

    @Override
    public final boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
        // The callback must be kept, because only onActivityResult can answer it.
        activity.filePathCallback = callback;
        Intent picker = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        // MenuActivity.onActivityResult must check for this same request code 1357.
        activity.startActivityForResult(picker, 1357);
        // Returning true tells the WebView the callback will be answered later.
        return true;
    }
}
