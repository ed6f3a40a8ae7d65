package com;

import pmw.plinmeg.ain.GameActivity;

/**
 * kind 9, the only one: the end of a spin. Shows the new balance and makes the buttons clickable again.
 */
public final class DelayedAction implements Runnable {

    public final int kind;

    public final GameActivity activity;

    public DelayedAction(int kind, GameActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.balanceText.setText(String.valueOf(activity.balance));
        activity.plusButton.setClickable(true);
        activity.minusButton.setClickable(true);
        activity.spinButton.setClickable(true);
    }
}
