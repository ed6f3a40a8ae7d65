package pmw.plinmeg.ain;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.ButtonHandler;
import com.MenuButtonHandler;
import com.BaseActivity;

public final class NoInternetActivity extends BaseActivity {

    public Button reconnectButton;
    public Button menuButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.no_internet_activity);

        reconnectButton = findViewById(R.id.reconnBtn);
        menuButton = findViewById(R.id.menuNoBtn);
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

        reconnectButton.setOnClickListener(new ButtonHandler(this, 3));
        menuButton.setOnClickListener(new MenuButtonHandler(this, 1));
    }
}
