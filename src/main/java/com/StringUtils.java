package com;

import android.net.Uri;

import java.util.Locale;

public final class StringUtils {

    /** Where other first stands in text, -1 if nowhere. defaults is the caller's mask of defaulted arguments. */
    public static int indexOf(String text, String other, boolean ignoreCase, int defaults) {
        if (ignoreCase) {
            return text.toLowerCase(Locale.ROOT).indexOf(other.toLowerCase(Locale.ROOT));
        }
        return text.indexOf(other);
    }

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
