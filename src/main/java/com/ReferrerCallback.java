package com;

import pmw.plinmeg.ain.LoadActivity;

/**
 * Hands the install referrer to the loading screen.
 */
public final class ReferrerCallback implements ResultCallback<String> {

    public final LoadActivity activity;

    public ReferrerCallback(LoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(String referrer) {
        activity.onReferrer(referrer);
    }
}
