/*
 * Hub screen for software updates with three entries: updates found, downloaded apps and system
 * apps. Each entry opens UpdatedListActivity with a "_data" extra that names the list. Each entry
 * logs an analytics event and, when it goes ahead, clears the scan prompt flag in
 * AppSharedPreferences; the updates entry needs a network connection and only shows a toast
 * without one. manageMapper runs at the end of initialize and lets a caller skip the hub by
 * passing the same "_data" value, so the named list opens at once on top of this screen.
 */
package com.ralrovo.wifimanager.activities;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.utils.AppSharedPreferences;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.serviceprovider.Utils;

public class SoftwareUpdateActivity extends BaseActivity {

    /**
     * Created in initialize and used by the click handlers and by manageMapper, so it must be
     * assigned before manageMapper runs.
     */
    private AppSharedPreferences preference;

    @Override
    public int getLayoutID() {
        return R.layout.activity_software_update;
    }

    @Override
    public void initialize() {
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        LinearLayout linearLayout = findViewById(R.id.adsBanner);
        linearLayout.addView(getBanner("SoftwareUpdate"));

        preference = new AppSharedPreferences(this);

        View updateRL = findViewById(R.id.rl_update);
        updateRL.setOnClickListener(view -> {
            AppAnalyticsKt.logGAEvents(this, "HOME_UPDATE_FOUND");
            if (Utils.isNetworkConnected(SoftwareUpdateActivity.this)) {
                preference.setScanPromp(false);
                // The updates and downloaded lists are started for a result with request code 73,
                // while the system list uses a plain startActivity.
                startActivityForResult(
                        new Intent(this, UpdatedListActivity.class).putExtra("_data", "Update_Found")
                        , 73);
            } else {
                Toast.makeText(this, getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
            }
        });

        View downloadedRL = findViewById(R.id.rl_download);
        downloadedRL.setOnClickListener(view -> {
            AppAnalyticsKt.logGAEvents(this, "HOME_DOWNLOAD_APP");
            preference.setScanPromp(false);
            Intent intent = new Intent(this, UpdatedListActivity.class);
            intent.putExtra("_data", "Downloaded_Apps");
            startActivityForResult(intent, 73);
            // The full-screen ad is requested after the list activity has been started, for the
            // downloaded and system entries but not for updates.
            showFullAds("SoftwareUpdate", "SoftwareUpdate");
        });

        View systemRL = findViewById(R.id.rl_system);
        systemRL.setOnClickListener(view -> {
            AppAnalyticsKt.logGAEvents(this, "HOME_SYSTEM_APP");
            preference.setScanPromp(false);
            Intent intent = new Intent(this, UpdatedListActivity.class);
            intent.putExtra("_data", "System_Apps");
            startActivity(intent);
            showFullAds("SoftwareUpdate", "SoftwareUpdate");
        });

        LinearLayout layoutNative = findViewById(R.id.ads_layout);
        layoutNative.addView(getNativeMedium("SoftwareUpdate"));

        // Runs last so that preference is already set and the hub's views exist beneath any list
        // it opens.
        manageMapper();

    }

    //Opens the list named by the "_data" extra of the launching intent
    private void manageMapper() {
        String mapper = getIntent().getStringExtra("_data");

        // Matching ignores case, so "system_apps" also works; null or an unknown value leaves the
        // hub showing. Each branch repeats the matching click handler without the analytics event
        // and the ad.
        if (mapper != null) {
            if (mapper.equalsIgnoreCase("Downloaded_Apps")) {
                preference.setScanPromp(false);
                Intent intent = new Intent(this, UpdatedListActivity.class);
                intent.putExtra("_data", "Downloaded_Apps");
                startActivityForResult(intent, 73);
            } else if (mapper.equalsIgnoreCase("System_Apps")) {
                preference.setScanPromp(false);
                Intent intent = new Intent(this, UpdatedListActivity.class);
                intent.putExtra("_data", "System_Apps");
                startActivity(intent);
            } else if (mapper.equalsIgnoreCase("Update_Found")) {
                if (Utils.isNetworkConnected(SoftwareUpdateActivity.this)) {
                    preference.setScanPromp(false);
                    startActivityForResult(
                            new Intent(this, UpdatedListActivity.class).putExtra("_data", "Update_Found")
                            , 73);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.internetConnetion), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the settings menu; only the home item is handled below, and other items go to
        // the superclass.
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
