package com;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import pmw.plinmeg.ain.InfoActivity;
import pmw.plinmeg.ain.MenuActivity;
import pmw.plinmeg.ain.R;

/**
 * kind 0 opens the privacy policy in the browser; any other value answers no to the consent question.
 */
public final class InfoButtonHandler implements View.OnClickListener {

    public final InfoActivity activity;

    public final int kind;

    public InfoButtonHandler(InfoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
            return;
        }
        // No means the game alone, from now on.
        ScoreStore.save("no", "none");
        ScoreStore.save(true, "WESFNDSHFDSF");
        Intent target = new Intent(activity, MenuActivity.class);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(target);
        activity.finish();
    }
}
