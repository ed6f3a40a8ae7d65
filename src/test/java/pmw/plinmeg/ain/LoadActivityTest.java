/*
 * Robolectric tests of the loading screen. They check the saved link carries the campaign and
 * referrer as query parameters, that an empty campaign is flagged, and that every referrer setup
 * outcome delivers one referrer and one menu start.
 */
package pmw.plinmeg.ain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.AttributionState;
import com.ReferrerCallback;
import com.ReferrerListener;
import com.ScoreStore;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadActivityTest {

    private LoadActivity load(String campaign) {
        // The remote setting's link must be set first, since makeLink builds on it.
        AttributionState.link = "https://example.com/p?id=1";
        // The campaign is passed through the system property "adjust.campaign" before the screen
        // is built.
        System.setProperty("adjust.campaign", campaign);
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // Idling the main looper lets posted callbacks reach the screen before assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return load;
    }

    private int menusStarted(LoadActivity load) {
        int menus = 0;
        // This drains the queue of started activities, counting them, so each later count sees
        // only new starts.
        while (shadowOf(load).getNextStartedActivity() != null) {
            menus++;
        }
        return menus;
    }

    @Test
    public void savesTheSettingsLinkWithCampaignAndReferrer() {
        AttributionState.campaignMissing = false;
        LoadActivity load = load("spring sale");
        // The space is encoded as %20, and the referrer is empty here, giving "referrer=".
        assertEquals("https://example.com/p?id=1&campaign=spring%20sale&referrer=", ScoreStore.store.get("EKMSGSDFSF"));
        assertEquals(MenuActivity.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());

        // An empty saved link counts as none, so the second load goes through attribution again
        // instead of skipping to the menu.
        ScoreStore.save("", "EKMSGSDFSF");
        load("");
        // An empty campaign raises campaignMissing and still builds a link with "campaign=".
        assertTrue(AttributionState.campaignMissing);
        assertEquals("https://example.com/p?id=1&campaign=&referrer=", ScoreStore.store.get("EKMSGSDFSF"));
    }

    @Test
    public void eachReferrerSetupGivesOneReferrer() {
        LoadActivity load = load("spring");
        // Starts left over from the first load are drained.
        menusStarted(load);
        Bundle details = new Bundle();
        details.putString("install_referrer", "utm_source=play");
        InstallReferrerClient client = new InstallReferrerClient() {
            public boolean isReady() { return true; }
            public void startConnection(InstallReferrerStateListener listener) {}
            public void endConnection() {}
            public ReferrerDetails getInstallReferrer() { return new ReferrerDetails(details); }
        };
        ReferrerListener listener = new ReferrerListener(client, new ReferrerCallback(load));

        // Because the campaign "spring" is already held, delivering a referrer makes makeLink run
        // at once.
        load.referrer = null;
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK);
        // The "=" in "utm_source=play" is encoded as %3D.
        assertEquals("https://example.com/p?id=1&campaign=spring&referrer=utm_source%3Dplay", ScoreStore.store.get("EKMSGSDFSF"));
        assertEquals(1, menusStarted(load));

        load.referrer = null;
        // A failed setup still delivers a referrer, the empty string, so exactly one more menu
        // start follows.
        listener.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
        assertEquals(1, menusStarted(load));
        assertEquals("", load.referrer);
    }
}
