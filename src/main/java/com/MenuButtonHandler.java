/*
 * Handles two buttons: one closes every screen of the app's task, and the other restarts the menu
 * as the only screen.
 */
package com;

import android.content.Intent;
import android.view.View;

import pmw.plinmeg.ain.MenuActivity;

/**
 * kind 0 closes the app; any other value opens the menu.
 */
public final class MenuButtonHandler implements View.OnClickListener {

    public final BaseActivity activity;

    public final int kind;

    public MenuButtonHandler(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            // finishAffinity finishes this activity and those below it in the task that share its
            // affinity.
            activity.finishAffinity();
            return;
        }
        Intent target = new Intent(activity, MenuActivity.class);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(target);
        activity.finish();
    }
}
