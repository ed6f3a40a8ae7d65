// Stand-in for the Adjust SDK (an ad-attribution service no registry here serves). It answers once, on the main
// thread, with the campaign named by the system property adjust.campaign (empty when unset).
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

public final class Adjust {

    public static void onCreate(AdjustConfig config) {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.campaign = System.getProperty("adjust.campaign", "");
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onAttributionChanged(attribution));
    }
}
