package com;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import pmw.plinmeg.ain.InfoActivity;

/**
 * The remote setting could not be read: the app shows only the game, and the start screen routes.
 */
public final class ErrorHandler implements Response.ErrorListener {

    public final InfoActivity activity;

    public ErrorHandler(InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ScoreStore.save(true, "WESFNDSHFDSF");
        activity.routeByPolicy();
    }
}
