package engine.app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.pnd.adshandler.R;
import engine.app.rest.rest_utils.RestUtils;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

/** The engine's about page: the app's icon, name and version, and its privacy and terms links. */
public class AboutUsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us);
        ((ImageView) findViewById(R.id.about_icon)).setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        ((TextView) findViewById(R.id.about_name)).setText(Utils.getAppName(this));
        ((TextView) findViewById(R.id.about_version)).setText(getString(R.string.app_version, RestUtils.getVersion(this)));
        findViewById(R.id.about_privacy).setOnClickListener(v -> new Utils().openUrlWithDefaultBrowser(this, Slave.ABOUTDETAIL_PRIVACYPOLICY));
        findViewById(R.id.about_terms).setOnClickListener(v -> new Utils().openUrlWithDefaultBrowser(this, Slave.ABOUTDETAIL_TERMS));
    }
}
