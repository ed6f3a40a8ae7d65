package com;

import android.net.Uri;

public final class StringUtils {

    /** Whether link is an http or https address with a host. */
    public static boolean isValidUrl(String link) {
        if (link == null) {
            return false;
        }
        Uri uri = Uri.parse(link);
        String host = uri.getHost();
        return ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))
                && host != null && !host.isEmpty();
    }
}
