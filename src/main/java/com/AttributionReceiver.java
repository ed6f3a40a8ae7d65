/*
 * Lets the loading screen hear of an attribution campaign.
 */
package com;

public interface AttributionReceiver {
    void onCampaignChanged(String campaign);
}
