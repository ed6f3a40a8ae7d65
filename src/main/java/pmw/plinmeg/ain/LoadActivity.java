/*
 * Loading screen that builds the menu's link. It skips straight to the menu when a link is already
 * saved or the blocked flag is set. Otherwise it starts an install-referrer connection and
 * attribution. The two answers arrive separately through onReferrer and onCampaignChanged, and
 * whichever arrives second builds and saves the link, then opens the menu.
 */
package pmw.plinmeg.ain;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.AttributionReceiver;
import com.AttributionState;
import com.BaseActivity;
import com.MultiHandler;
import com.PrefsStore;
import com.ReferrerCallback;
import com.ReferrerListener;
import com.ScoreStore;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.android.installreferrer.api.InstallReferrerClient;

/**
 * Waits for the install referrer and the attribution campaign, then saves the remote setting's link with both
 * and opens the menu.
 */
public final class LoadActivity extends BaseActivity implements AttributionReceiver {

    public String referrer;
    public String campaign;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        // The store must be set before the next line, because ScoreStore.get dereferences
        // ScoreStore.store.
        ScoreStore.store = new PrefsStore(ScoreStore.openPrefs(this));

        // An empty saved link counts as none, so it does not skip attribution.
        if (ScoreStore.store.hasSavedLink() || (boolean) ScoreStore.get(false, "WESFNDSHFDSF")) {
            openMenu();
            return;
        }

        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        client.startConnection(new ReferrerListener(client, new ReferrerCallback(this)));
        // This registers as receiver before attribution starts, so a campaign reported early is
        // not lost.
        AttributionState.receiver = this;
        Adjust.onCreate(new AdjustConfig(new MultiHandler(0)));
    }

    public final void onReferrer(String referrer) {
        this.referrer = referrer;
        makeLink();
    }

    @Override
    public final void onCampaignChanged(String campaign) {
        this.campaign = campaign;
        makeLink();
    }

    /** Once both the referrer and the campaign are in, saves the link made with them and opens the menu. */
    private void makeLink() {
        // An empty string is not null, so an empty referrer or campaign still lets the link be
        // built.
        if (referrer == null || campaign == null) {
            return;
        }
        String link = Uri.parse(AttributionState.link).buildUpon()
                .appendQueryParameter("campaign", campaign)
                .appendQueryParameter("referrer", referrer)
                .build().toString();
        ScoreStore.save(link, "EKMSGSDFSF");
        openMenu();
    }

    private void openMenu() {
        Intent target = new Intent(this, MenuActivity.class);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(target);
        finish();
    }
}
