package pmw.plinmeg.ain;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ClickHandler;
import com.ButtonHandler;
import com.PrefsStore;
import com.BaseActivity;
import com.ScoreStore;
import com.Prefs;

public final class GameActivity extends BaseActivity {

    public final Handler handler = new Handler();
    public final int segmentCount = 16;
    public int[] segmentAngles = new int[16];
    public int wheelIndex;
    public int lastPayout;

    public int balance = 5000;
    public int rate = 1;

    public ImageView wheelView;
    public TextView balanceText;
    public TextView rateText;
    public Button plusButton;
    public Button minusButton;
    public Button spinButton;
    public ConstraintLayout rootLayout;

    @Override
    public final void onCreate(Bundle baseBundle) {
        super.onCreate(baseBundle);
        setContentView(R.layout.game_activity);
        wheelView = findViewById(R.id.wheelMain);
        balanceText = findViewById(R.id.balanceNum);
        rateText = findViewById(R.id.rateBet);
        plusButton = findViewById(R.id.plusRate);
        minusButton = findViewById(R.id.minusRate);
        spinButton = findViewById(R.id.startWheelSpinBtn);
        rootLayout = findViewById(R.id.root);
        Prefs prefs = ScoreStore.openPrefs(this);
        ScoreStore.store = new PrefsStore(prefs);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Angle at the end of each wheel segment
        int step = 360 / segmentCount;
        for (int i = 0; i < segmentCount; i += 1) {
            segmentAngles[i] = (i + 1) * step;
        }
    }

    @Override
    public final void onBackPressed() {
        Intent target = new Intent(this, MenuActivity.class);
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(target);
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        balance = ((Number) ScoreStore.get(5000, "SEFSBDFHDFGDFGF")).intValue();
        balanceText.setText(String.valueOf(balance));

        plusButton.setOnClickListener(new ClickHandler(this, 0));
        minusButton.setOnClickListener(new ButtonHandler(this, 0));
        spinButton.setOnClickListener(new ClickHandler(this, 1));
    }
}
