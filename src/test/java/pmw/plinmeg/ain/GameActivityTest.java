/*
 * Robolectric tests of the slot game screen. They check the spin cycle: buttons lock, and after
 * the delay the balance changes, is saved and shown, and the buttons unlock. They also check that
 * the bet stays between 1 and 5.
 */
package pmw.plinmeg.ain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ScoreStore;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    @Test
    public void spinMovesTheBalanceByTheShownAmountAndSavesIt() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        game.spinButton.performClick();
        // During a spin all three buttons must refuse clicks.
        assertFalse(game.spinButton.isClickable() || game.plusButton.isClickable() || game.minusButton.isClickable());

        // Advancing the main looper by 700 ms runs the delayed end-of-spin step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        String shown = ((TextView) game.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        // The amount is the snackbar's last word with any "+" removed, so "+20" gives 20 and "-10"
        // gives -10.
        int amount = Integer.parseInt(shown.substring(shown.lastIndexOf(' ') + 1).replace("+", ""));
        // 5000 is the starting balance with empty preferences, so "+20" should leave 5020.
        assertEquals(5000 + amount, game.balance);
        assertEquals(game.balance, ScoreStore.get(0, "SEFSBDFHDFGDFGF"));
        assertEquals(String.valueOf(game.balance), game.balanceText.getText().toString());
        assertTrue(game.spinButton.isClickable() && game.plusButton.isClickable() && game.minusButton.isClickable());

        // A second game screen must show the saved balance, proving it was persisted.
        GameActivity again = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(String.valueOf(game.balance), again.balanceText.getText().toString());
    }

    @Test
    public void betStaysFromOneToFive() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Six clicks is one more than the range allows, so it checks the upper clamp; the next
        // loop checks the lower clamp the same way.
        for (int i = 0; i < 6; i++) {
            game.plusButton.performClick();
        }
        assertEquals("5", game.rateText.getText().toString());
        for (int i = 0; i < 6; i++) {
            game.minusButton.performClick();
        }
        assertEquals("1", game.rateText.getText().toString());
    }
}
