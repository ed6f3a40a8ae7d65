package pmw.plinmeg.ain;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Launcher;
import com.StringUtils;
import com.ButtonHandler;
import com.CoroutineUtils;
import com.PrefsStore;
import com.AttributionState;
import com.MenuButtonHandler;
import com.BaseActivity;
import com.PageLoader;
import com.ChromeClient;
import com.PageClient;
import com.IoDispatchers;
import com.ScoreStore;
import com.Prefs;

import java.util.HashMap;

public final class MenuActivity extends BaseActivity {

    public WebView megaWinPlink;
    public ProgressBar loadProgressBar;
    public Button playButton;
    public Button exitButton;
    public String link;
    public HashMap pendingValues = new HashMap();
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity);
        Prefs prefs = ScoreStore.openPrefs(this);
        ScoreStore.store = new PrefsStore(prefs);

        megaWinPlink = findViewById(R.id.megaWinPlink);
        loadProgressBar = findViewById(R.id.loadProgressBar);
        playButton = findViewById(R.id.playBtn);
        exitButton = findViewById(R.id.exitBtn);

        if (savedInstanceState != null) {
            megaWinPlink.restoreState(savedInstanceState);
            return;
        }

        megaWinPlink.setVisibility(View.GONE);
        loadProgressBar.setVisibility(View.GONE);

        boolean userBlocked = (boolean) ScoreStore.get(false, "WESFNDSHFDSF");
        if (ScoreStore.store.hasSavedLink()) {
            link = (String) ScoreStore.store.get("EKMSGSDFSF");
        }

        String linkCheck = link == null ? "" : link;
        if (!AttributionState.hasNetwork(this)
                || userBlocked
                || linkCheck.isEmpty()
                || !StringUtils.isValidUrl(linkCheck)) {
            megaWinPlink.setVisibility(View.GONE);
            loadProgressBar.setVisibility(View.GONE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (!userBlocked && AttributionState.hasNetwork(this) && StringUtils.isValidUrl(linkCheck)) {
            playButton.setVisibility(View.GONE);
            exitButton.setVisibility(View.GONE);
            megaWinPlink.setBackgroundColor(Color.TRANSPARENT);
            megaWinPlink.setVisibility(View.VISIBLE);
            loadProgressBar.setVisibility(View.VISIBLE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            Window window = getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            }
            window = getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            CookieManager.getInstance().setAcceptThirdPartyCookies(megaWinPlink, true);
            CookieManager.getInstance().setAcceptCookie(true);
            megaWinPlink.getSettings().setJavaScriptEnabled(true);
            megaWinPlink.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            megaWinPlink.getSettings().setDomStorageEnabled(true);
            megaWinPlink.getSettings().setUseWideViewPort(true);

            WebSettings mWebSettings = megaWinPlink.getSettings();
            String userAgent = megaWinPlink.getSettings().getUserAgentString();
            // Drop everything after the ")" found in the user agent
            int closingIndex = userAgent.indexOf(")");
            if (closingIndex != -1) {
                int start = closingIndex + 1;
                int end = userAgent.length();
                if (end < start) {
                    throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start
                            + ").");
                }
                userAgent = new StringBuilder().append(userAgent, 0, start).append("")
                        .append(userAgent, end, userAgent.length()).toString();
            }

            mWebSettings.setUserAgentString(userAgent);

            megaWinPlink.setWebViewClient(new PageClient(this));
            megaWinPlink.setWebChromeClient(new ChromeClient(this));

            WebView pageView = megaWinPlink;
            String pageLink = (String) ScoreStore.store.get("EKMSGSDFSF");
            Launcher.launch(CoroutineUtils.createScope(IoDispatchers.io), new PageLoader(this, pageView, pageLink, null));
        }

        playButton.setOnClickListener(new ButtonHandler(this, 2));
        exitButton.setOnClickListener(new MenuButtonHandler(this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1357) {
            if (resultCode == RESULT_OK) {
                Uri uri = intent != null ? intent.getData() : null;
                ValueCallback<Uri[]> callback = filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(uri == null ? null : new Uri[]{uri});
                }
            } else {
                ValueCallback<Uri[]> callback = filePathCallback;
                if (callback != null) {
                    callback.onReceiveValue(null);
                }
            }
            filePathCallback = null;
        }
    }

    @Override
    public final void onBackPressed() {
        if (megaWinPlink.canGoBack()) {
            if (megaWinPlink.copyBackForwardList().getCurrentIndex() != 0) {
                megaWinPlink.goBack();
                return;
            }
            if (Launcher.lastBackPressed + 2000L > System.currentTimeMillis()) {
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Tap the back button twice for exit", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (Launcher.lastBackPressed + 2000L > System.currentTimeMillis()) {
                finish();
            } else {
                Toast.makeText(getApplicationContext(), "Tap the back button twice for exit", Toast.LENGTH_SHORT).show();
            }
        }
        Launcher.lastBackPressed = System.currentTimeMillis();
    }
}
