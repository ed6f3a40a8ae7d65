/*
 * Handles clicks on the game screen and picks the action by kind. Kind 0 raises the bet stored in
 * the activity by one, up to 5. Every other kind runs a spin: it locks the bet and spin buttons,
 * draws a random sector, rotates the wheel to that sector's angle, turns the sector into a payout
 * scaled by the bet, shows it in a Snackbar, adds it to the balance and saves it, then posts a
 * delayed action. All state is read from and written to the shared GameActivity, so a spin needs
 * that activity's views and segment data to be set up first.
 */
package com;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;

import java.util.NoSuchElementException;

import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import pmw.plinmeg.ain.GameActivity;
import pmw.plinmeg.ain.R;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 raises the bet, and every other value spins the wheel.
     */
    public final int kind;

    /**
     * Holds every value this handler reads and writes: bet, balance, wheel index, segment data,
     * views and the handler used for the delayed step.
     */
    public final GameActivity activity;

    public ClickHandler(GameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        switch (kind){

            case 0: {

                GameActivity activity = this.activity;

                NullChecks.checkNotNullParameter(activity, "this$0");

                // The bet grows by one per click and stops at 5, so a click at 5 changes nothing;
                // this branch has no lower bound to check.
                if (activity.rate < 5) {
                    activity.rate += 1;
                    if (activity.rateText == null) {
                        NullChecks.throwUninitialized("rateBet");
                        throw null;
                    } else {
                        activity.rateText.setText(String.valueOf(activity.rate));
                    }
                }
            }
            break;

            default: {

                GameActivity activity = this.activity;

                NullChecks.checkNotNullParameter(activity, "this$0");

                // The plus, minus and spin buttons are locked before anything else, so the bet
                // cannot change and a second spin cannot start while this one runs; nothing in
                // this method makes them clickable again.
                if (activity.plusButton == null) {
                    NullChecks.throwUninitialized("plusRate");
                    throw null;
                } else {
                    activity.plusButton.setClickable(false);
                }
                if (activity.minusButton == null) {
                    NullChecks.throwUninitialized("minusRate");
                    throw null;
                } else {
                    activity.minusButton.setClickable(false);
                }
                if (activity.spinButton == null) {
                    NullChecks.throwUninitialized("startWheelSpinBtn");
                    throw null;
                } else {
                    activity.spinButton.setClickable(false);
                }
                // Shows the balance from before this spin, because the payout is only added
                // further down.
                TextView textView = activity.balanceText;
                if (textView == null) {
                    NullChecks.throwUninitialized("balanceNum");
                    throw null;
                } else {
                    textView.setText(String.valueOf(activity.balance));
                }

                Random.Default random = Random.Default;
                // Stays true unless a losing sector clears it, and it picks the " +" prefix in the
                // message.
                boolean sign = true;
                // until leaves out its end, so wheelIndex falls in 0..segmentCount-1, which
                // indexes segmentAngles when that array has segmentCount entries.
                IntRange range = RangesKt.until(0, activity.segmentCount);
                // An IllegalArgumentException from nextInt is rethrown as NoSuchElementException
                // with the same message.
                try {
                    activity.wheelIndex = RandomKt.nextInt(random, range);

                } catch (IllegalArgumentException e) {
                    throw new NoSuchElementException(e.getMessage());
                }
                // Adds segmentCount full turns to the sector's angle so the wheel turns visibly
                // before it stops; with 16 segments and a sector angle of 45, toDegrees is 45 + 16
                // * 360 = 5805.
                float toDegrees = activity.segmentAngles[activity.wheelIndex] + activity.segmentCount * 360;
                // 0.5 on each axis, relative to the view itself, pivots about the view's centre.
                Animation animation = new RotateAnimation(0.0f, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                // The rotation runs 600 ms and slows toward its end, and fillAfter keeps the wheel
                // at its final angle instead of snapping back to 0.
                animation.setDuration(600);
                animation.setFillAfter(true);
                animation.setInterpolator(new DecelerateInterpolator());
                if (activity.wheelView == null) {
                    NullChecks.throwUninitialized("wheelMain");
                    throw null;
                } else {
                    activity.wheelView.startAnimation(animation);
                }

                StringBuilder sb = new StringBuilder();
                // The sector under the pointer decides the win or loss; an unknown one shows no message
                boolean matched = true;
                // segmentCount - wheelIndex runs from segmentCount down to 1, so with 16 segments
                // index 0 gives case 16 and index 15 gives case 1, while results above 16 fall to
                // default. Each payout is the bet times the sector's value, and losing sectors
                // negate it and clear sign; with rate 3, case 7 gives -1800 and case 14 gives
                // 6000.
                switch (activity.segmentCount - activity.wheelIndex) {
                    case 15:
                        activity.lastPayout = -activity.rate * 300;
                        sb.append(activity.getString(R.string.sector_300));
                        sign = false;
                        break;
                    case 14:
                        activity.lastPayout = activity.rate * 2000;
                        sb.append(activity.getString(R.string.sector_2000));
                        break;
                    case 13:
                        activity.lastPayout = -activity.rate * 250;
                        sb.append(activity.getString(R.string.sector_250));
                        sign = false;
                        break;
                    case 12:
                        activity.lastPayout = activity.rate * 200;
                        sb.append(activity.getString(R.string.sector_200));
                        break;
                    case 11:
                        activity.lastPayout = activity.rate * 1000;
                        sb.append(activity.getString(R.string.sector_1000));
                        break;
                    case 10:
                        activity.lastPayout = activity.rate * 150;
                        sb.append(activity.getString(R.string.sector_150));
                        break;
                    case 9:
                        activity.lastPayout = -activity.rate * 100;
                        sb.append(activity.getString(R.string.sector_100));
                        sign = false;
                        break;
                    case 8:
                        activity.lastPayout = activity.rate * 10000;
                        sb.append(activity.getString(R.string.sector_10000));
                        break;
                    case 7:
                        activity.lastPayout = -activity.rate * 600;
                        sb.append(activity.getString(R.string.sector_600));
                        sign = false;
                        break;
                    case 6:
                        activity.lastPayout = activity.rate * 5000;
                        sb.append(activity.getString(R.string.sector_5000));
                        break;
                    case 5:
                        activity.lastPayout = activity.rate * 550;
                        sb.append(activity.getString(R.string.sector_550));
                        break;
                    case 4:
                        activity.lastPayout = activity.rate * 500;
                        sb.append(activity.getString(R.string.sector_500));
                        break;
                    case 3:
                        activity.lastPayout = -activity.rate * 450;
                        sb.append(activity.getString(R.string.sector_450));
                        sign = false;
                        break;
                    case 2:
                        activity.lastPayout = activity.rate * 3000;
                        sb.append(activity.getString(R.string.sector_3000));
                        break;
                    case 1:
                        activity.lastPayout = -activity.rate * 400;
                        sb.append(activity.getString(R.string.sector_400));
                        sign = false;
                        break;
                    case 16:
                        activity.lastPayout = activity.rate * 350;
                        sb.append(activity.getString(R.string.sector_350));
                        break;
                    default:
                        matched = false;
                        break;
                }

                // A win prints as " +" and then the number, such as "+6000", and a loss prints as
                // a space and then the negative number, so its minus sign comes from the value
                // itself.
                if (matched) {
                    sb.append(sign ? " +" : " ");
                    sb.append(activity.lastPayout);
                    ConstraintLayout layout = activity.rootLayout;
                    if (layout == null) {
                        NullChecks.throwUninitialized("root");
                        throw null;
                    } else {
                        Snackbar.make(layout, sb.toString(), Snackbar.LENGTH_LONG).show();
                    }
                }
                    // The balance is updated and saved at once, while the wheel is still turning.
                    // An unmatched sector adds lastPayout as it stands, which is 0 after any
                    // earlier spin because of the reset below.
                    activity.balance += activity.lastPayout;
                    // Saves the updated balance together with the literal string passed here, as
                    // soon as the payout has been added.
                    ScoreStore.save(activity.balance, "SEFSBDFHDFGDFGF");
                    // Runs 650 ms later, which is 50 ms after the 600 ms rotation ends.
                    activity.handler.postDelayed(new DelayedAction(9, activity), 650);
                    activity.lastPayout = 0;
            }
            break;
        }

        }

    }
