// Stand-in for the Adjust SDK's configuration: only the attribution listener.
package com.adjust.sdk;

public final class AdjustConfig {

    public final OnAttributionChangedListener listener;

    public AdjustConfig(OnAttributionChangedListener listener) {
        this.listener = listener;
    }
}
