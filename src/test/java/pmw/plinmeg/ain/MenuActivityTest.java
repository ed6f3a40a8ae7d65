/*
 * Robolectric tests of the menu screen. They cover when it shows the saved link in the web view or
 * falls back to the game button, how a picked or cancelled file reaches the page, back handling,
 * and which URLs stay in the web view.
 */
package pmw.plinmeg.ain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ChromeClient;
import com.Launcher;
import com.PageClient;
import com.PrefsStore;
import com.ScoreStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    private MenuActivity menu(String link, boolean blocked) throws Exception {
        // Preferences are written before the activity is built, because the menu reads them when
        // created.
        ScoreStore.store = new PrefsStore(ScoreStore.openPrefs(RuntimeEnvironment.getApplication()));
        // A null link goes through putString, and SharedPreferences treats a null string as
        // removing the key.
        ScoreStore.save(link, "EKMSGSDFSF");
        ScoreStore.save(blocked, "WESFNDSHFDSF");
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Start.settle();
        return menu;
    }

    @Test
    public void showsTheSavedLinkUnlessBlocked() throws Exception {
        MenuActivity menu = menu("https://example.com/p", false);
        // An unblocked, valid link loads into the web view and hides the play button.
        assertEquals("https://example.com/p", shadowOf(menu.megaWinPlink).getLastLoadedUrl());
        assertEquals(View.GONE, menu.playButton.getVisibility());

        // When blocked, the web view is hidden, play opens the game, and exit finishes the screen.
        menu = menu("https://example.com/p", true);
        assertEquals(View.GONE, menu.megaWinPlink.getVisibility());
        menu.playButton.performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.exitButton.performClick();
        assertTrue(menu.isFinishing());

        // A missing link and an unparseable one both fall back to the game button.
        for (String unusable : new String[] {null, "not a link"}) {
            menu = menu(unusable, false);
            assertEquals(View.GONE, menu.megaWinPlink.getVisibility());
            assertEquals(View.VISIBLE, menu.playButton.getVisibility());
        }
    }

    @Test
    public void aChosenFileOrNoneReachesThePage() throws Exception {
        MenuActivity menu = menu("https://example.com/p", false);
        Uri[][] got = new Uri[1][];
        Uri file = Uri.parse("content://files/1");
        // The loop first answers with a picked file and then with a cancel; each time the parked
        // callback must be cleared.
        for (Intent answer : new Intent[] {new Intent().setData(file), null}) {
            new ChromeClient(menu).onShowFileChooser(menu.megaWinPlink, value -> got[0] = value, null);
            assertEquals(1357, shadowOf(menu).getNextStartedActivityForResult().requestCode);
            menu.onActivityResult(1357, answer == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, answer);
            assertNull(menu.filePathCallback);
        }
        // The cancel came last, so the page's callback last received null.
        assertNull(got[0]);
        new ChromeClient(menu).onShowFileChooser(menu.megaWinPlink, value -> got[0] = value, null);
        // A fresh chooser answered with OK delivers exactly the one picked Uri.
        menu.onActivityResult(1357, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, got[0]);
    }

    @Test
    public void backStepsBackThenNeedsTwoPresses() throws Exception {
        MenuActivity menu = menu("https://example.com/p", false);
        shadowOf(menu.megaWinPlink).pushEntryToHistory("https://example.com/p");
        shadowOf(menu.megaWinPlink).pushEntryToHistory("https://example.com/q");
        // This resets the time of the last back press so a press from another test cannot count.
        Launcher.lastBackPressed = 0;
        // With web history present, back navigates the page from q to p instead of leaving.
        menu.onBackPressed();
        assertEquals("https://example.com/p", menu.megaWinPlink.getUrl());
        // Once the history cannot go back, the first press only records its time and the second
        // finishes the screen.
        menu.onBackPressed();
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pageClientKeepsWebPagesAndHandsOtherSchemesOn() throws Exception {
        MenuActivity menu = menu("https://example.com/p", false);
        PageClient client = new PageClient(menu);
        // http(s) URLs stay in the web view: the method returns false and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(menu.megaWinPlink, "https://example.com/q"));
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Other schemes, such as tel, are handed to the system as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(menu.megaWinPlink, "tel:123"));
        assertEquals("tel:123", shadowOf(menu).getNextStartedActivity().getDataString());
    }
}
