/*
 * Click handling for the game, consent and retry buttons, chosen by the kind fixed at
 * construction. Kind 0 changes only the game screen's bet field and label. Kinds 1 and 3 move to
 * another screen and close this one, and kind 2 stacks the game on top.
 */
package com;

import android.content.Intent;
import android.view.View;

import pmw.plinmeg.ain.GameActivity;
import pmw.plinmeg.ain.InfoActivity;
import pmw.plinmeg.ain.LoadActivity;

/**
 * kind 0 lowers the game's bet, 1 answers yes to the consent question, 2 opens the game, 3 checks the network again.
 */
public final class ButtonHandler implements View.OnClickListener {

    public final BaseActivity activity;

    public final int kind;

    public ButtonHandler(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Each click lowers the bet by one, down to 1.
            case 0: {
                // Kind 0 must only be given to a GameActivity, or this cast throws
                // ClassCastException.
                GameActivity game = (GameActivity) activity;
                if (game.rate > 1) {
                    game.rate -= 1;
                    game.rateText.setText(String.valueOf(game.rate));
                }
            }
            break;

            case 1: {
                // The yes answer is written before LoadActivity starts.
                ScoreStore.save("yes", "none");
                Intent target = new Intent(activity, LoadActivity.class);
                // Clearing the task means back from the next screen cannot return here.
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(target);
                activity.finish();
            }
            break;

            case 2:
                activity.startActivity(new Intent(activity, GameActivity.class));
                break;

            // Kind 3, and any other value not listed, retries by restarting the consent screen on
            // a fresh task.
            default: {
                Intent target = new Intent(activity, InfoActivity.class);
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(target);
                activity.finish();
            }
            break;
        }
    }
}
