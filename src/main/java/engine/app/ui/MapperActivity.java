package engine.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The target of the app's deep links (notifications): hands click_type and click_value on to the
 * launch flow (the app's launcher) and finishes.
 */
public class MapperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            launch.putExtra("click_type", getIntent().getStringExtra("click_type"));
            launch.putExtra("click_value", getIntent().getStringExtra("click_value"));
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(launch);
        }
        finish();
    }
}
