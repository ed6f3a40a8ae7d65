// Stand-in for the Adjust SDK's attribution: only the campaign.
package com.adjust.sdk;

public final class AdjustAttribution {
    public String campaign = "";
}
