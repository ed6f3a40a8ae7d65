package com;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * What the remote setting and attribution have told, and who hears of a campaign.
 */
public final class AttributionState {

    /** The remote setting's link, kept by ResponseHandler for LoadActivity. */
    public static String link;

    public static String campaign;

    public static boolean campaignMissing;

    public static AttributionReceiver receiver;

    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
