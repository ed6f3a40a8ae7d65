/*
 * Robolectric tests of the start and consent flow. They cover an unreadable remote setting, no
 * network, a setting with and without a valid link, the yes and no answers, and a stored answer
 * that routes without asking. Results are read back from ScoreStore and from the activities each
 * screen starts.
 */
package pmw.plinmeg.ain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.AttributionState;
import com.PrefsStore;
import com.ResponseHandler;
import com.ScoreStore;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherAsksForConsentWhenTheSettingCannotBeRead() throws Exception {
        // With no readable setting, the error path sets the blocked flag and the consent question
        // is still shown.
        InfoActivity info = (InfoActivity) Start.follow(Start.launch());
        assertEquals(View.VISIBLE, info.yesButton.getVisibility());
        assertEquals(true, ScoreStore.get(false, "WESFNDSHFDSF"));
    }

    @Test
    public void noNetworkOpensTheNoInternetScreen() throws Exception {
        // A null active network makes AttributionState.hasNetwork false, which routes to the
        // no-internet screen.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        NoInternetActivity none = (NoInternetActivity) Start.follow(Start.launch());
        // Reconnect restarts the consent screen, and the menu button opens the menu.
        none.reconnectButton.performClick();
        assertEquals(InfoActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        none.menuButton.performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingWithALinkKeepsItAndOneWithoutBlocks() throws Exception {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).create().get();
        // A valid https link is kept in AttributionState.link and leaves the blocked flag false.
        new ResponseHandler(3, info).onResponse(new JSONObject("{\"link\":\"https://example.com/a\"}"));
        assertEquals("https://example.com/a", AttributionState.link);
        assertEquals(false, ScoreStore.get(false, "WESFNDSHFDSF"));
        assertEquals(View.VISIBLE, info.yesButton.getVisibility());

        // "not a link" has no http(s) scheme or host, so the handler sets the blocked flag
        // instead.
        new ResponseHandler(3, info).onResponse(new JSONObject("{\"link\":\"not a link\"}"));
        assertEquals(true, ScoreStore.get(false, "WESFNDSHFDSF"));
    }

    @Test
    public void noAndYesStoreTheirAnswerAndGoOn() {
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class).create().get();
        info.routeByPolicy();
        // No stores "no" under key "none", sets the blocked flag and goes to the menu.
        info.noButton.performClick();
        assertEquals("no", ScoreStore.get("none", "none"));
        assertEquals(true, ScoreStore.get(false, "WESFNDSHFDSF"));
        assertEquals(MenuActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // This resets the answer to the value get returns when nothing is stored, so the second
        // screen starts unanswered.
        ScoreStore.save("none", "none");
        info = Robolectric.buildActivity(InfoActivity.class).create().get();
        info.routeByPolicy();
        // Yes stores "yes" and goes to the loading screen.
        info.yesButton.performClick();
        assertEquals("yes", ScoreStore.get("none", "none"));
        assertEquals(LoadActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStoredAnswerRoutesWithoutAsking() throws Exception {
        // The store must exist before save, since ScoreStore.save dereferences it.
        ScoreStore.store = new PrefsStore(ScoreStore.openPrefs(app));
        ScoreStore.save("no", "none");
        ScoreStore.save(true, "WESFNDSHFDSF");
        InfoActivity info = (InfoActivity) Start.launch();
        // With "no" already stored, the question is never shown and the flow goes on to the menu.
        assertFalse(info.yesButton.isShown());
        assertTrue(Start.follow(info) instanceof MenuActivity);
    }
}
