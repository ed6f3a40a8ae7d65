package pmw.plinmeg.ain;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ResponseHandler;
import com.ButtonHandler;
import com.PrefsStore;
import com.InfoButtonHandler;
import com.AttributionState;
import com.ErrorHandler;
import com.BaseActivity;
import com.ScoreStore;
import com.Prefs;

import java.nio.charset.StandardCharsets;

public final class InfoActivity extends BaseActivity {

    public Button policyButton;
    public Button yesButton;
    public Button noButton;
    public TextView infoText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_activity);

        Prefs prefs = ScoreStore.openPrefs(this);
        ScoreStore.store = new PrefsStore(prefs);

        policyButton = findViewById(R.id.openPolicy);
        yesButton = findViewById(R.id.yesBtn);
        noButton = findViewById(R.id.noBtn);
        infoText = findViewById(R.id.infoText);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();

        policyButton.setVisibility(View.INVISIBLE);
        infoText.setVisibility(View.INVISIBLE);
        yesButton.setVisibility(View.INVISIBLE);
        noButton.setVisibility(View.INVISIBLE);

        if (!AttributionState.hasNetwork(this)) {
            Intent target = new Intent(this, NoInternetActivity.class);
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(target);
            finish();
            return;
        }

        boolean userBlocked = (boolean) ScoreStore.get(false, "WESFNDSHFDSF");
        if (userBlocked) {
            routeByPolicy();
            return;
        }

        if (ScoreStore.store.hasSavedLink()) {
            Intent target = new Intent(this, LoadActivity.class);
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(target);
            finish();
            return;
        }

        String settingUrl = new String(
                Base64.decode(
                        "aHR0cHM6Ly9naXN0LmdpdGh1YnVzZXJjb250ZW50LmNvbS9Ib3dUb0RvR2lzdC84MWE4ZjMwZjgwODk1YmRiYjVjNTZlMjJhYjk0YWIwZS9yYXcvUGxpbmtNZWdhV2luKHBtdy5wbGlubWVnLmFpbik=",
                        Base64.DEFAULT
                ),
                StandardCharsets.UTF_8
        );

        RequestQueue queue = Volley.newRequestQueue(this);
        JsonObjectRequest jsonRequest = new JsonObjectRequest(
                Request.Method.GET,
                settingUrl,
                null,
                new ResponseHandler(3, this),
                new ErrorHandler(this)
        );
        queue.addRequestFinishedListener(request -> queue.stop());
        queue.add(jsonRequest);

        boolean finalBlocked = (boolean) ScoreStore.get(false, "WESFNDSHFDSF");
        if (finalBlocked) {
            Intent target = new Intent(this, MenuActivity.class);
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(target);
            finish();
        }
    }

    public final void routeByPolicy() {
        String approvalState = (String) ScoreStore.get("none", "none");
        if (approvalState == null) {
            return;
        }

        switch (approvalState) {
            case "yes":
                Intent target = new Intent(this, LoadActivity.class);
                target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(target);
                finish();
                break;
            case "no":
                Intent other = new Intent(this, MenuActivity.class);
                other.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(other);
                finish();
                break;
            case "none":
                policyButton.setVisibility(View.VISIBLE);
                infoText.setVisibility(View.VISIBLE);
                yesButton.setVisibility(View.VISIBLE);
                noButton.setVisibility(View.VISIBLE);

                policyButton.setOnClickListener(new InfoButtonHandler(this, 0));
                yesButton.setOnClickListener(new ButtonHandler(this, 1));
                noButton.setOnClickListener(new InfoButtonHandler(this, 1));
                break;
            default:
                break;
        }
    }
}
