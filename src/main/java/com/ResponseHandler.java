package com;

import com.android.volley.Response;

import org.json.JSONObject;

import pmw.plinmeg.ain.InfoActivity;

/**
 * kind 3, the only one: the remote setting. A valid "link" in it is kept for LoadActivity; without one the
 * app shows only the game. Either way the start screen then routes by the consent answer.
 */
public final class ResponseHandler implements Response.Listener<JSONObject> {

    public final int kind;

    public final InfoActivity activity;

    public ResponseHandler(int kind, InfoActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        String link = response.optString("link");
        if (StringUtils.isValidUrl(link)) {
            AttributionState.link = link;
        } else {
            ScoreStore.save(true, "WESFNDSHFDSF");
        }
        activity.routeByPolicy();
    }
}
