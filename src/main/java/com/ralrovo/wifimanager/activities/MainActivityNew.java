package com.ralrovo.wifimanager.activities;

import android.content.Intent;
import android.widget.Toast;

import com.calldorado.Calldorado;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.databinding.ActivityMainBinding;
import com.ralrovo.wifimanager.utils.AppUtils;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;

/**
 * Home screen: toolbar with the drawer menu and the premium button, the pages (viewpager2 with
 * bottom_nav, filled by the page issues), the footer banner and the click_value deep links.
 */
public class MainActivityNew extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void initialize() {
        binding = ActivityMainBinding.bind(findViewById(R.id.drawer_layout));
        binding.mgDrawer.setOnClickListener(v -> startActivity(new Intent(this, DrawerMenuActivity.class)));
        binding.tvGoVip.setOnClickListener(v -> callInAppPage("MainActivityNew"));
        binding.mBannerAds.addView(getBanner("MainActivityNew"));

        // The engine's launch work: launch prompts, ad caching, update checks and its own gcm_*
        // deep links.
        AHandler.getInstance().v2CallonAppLaunch(this, "MainActivityNew");
        if (new GCMPreferences(this).getWifiEnable()) {
            AppUtils.startTrafficStatusService(this);
        }
        handleClickValue(getIntent().getStringExtra("click_value"));
    }

    /** Opens the screen that a deep link names; one line a route. Unknown values do nothing. */
    private void handleClickValue(String clickValue) {
        if (clickValue == null) return;
        switch (clickValue) {
            case "DL_Permission_CDO": requestOverlayPermission(); break;
            case "DL_APP_USAGES": startActivity(new Intent(this, AppUseActivity.class)); break;
            case "DL_APP_SETTING": startActivities(new Intent[]{new Intent(this, AppUseActivity.class), new Intent(this, AppUsesSettingActivity.class)}); break;
            case "DL_SU_UPDATE_FOUND": case "Update_Found": startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "Update_Found")); break;
            case "DL_SU_DOWNLOAD_APP": startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "Downloaded_Apps")); break;
            case "DL_SU_SYSTEM_APP": startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "System_Apps")); break;
            case "DL_SU_SETTING": startActivities(new Intent[]{new Intent(this, SoftwareUpdateActivity.class), new Intent(this, UpdateSettingActivity.class)}); break;
            case "DL_NOTIFICATION_SINGLE_APP": startActivity(new Intent(this, AppDetailsActivity.class).putExtra("PackageName", getIntent().getStringExtra("PackageName")).putExtra("type", "SingleApp_Notification")); break;
        }
    }

    /** Caller ID needs the overlay permission: asks for it, or confirms that caller ID is on. */
    private void requestOverlayPermission() {
        if (!isOverLayEnabled()) {
            showOverlayDialog(granted -> {
                if (granted) Calldorado.start(this);
            });
        } else {
            Toast.makeText(this, R.string.caller_id_activated, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        AHandler.getInstance().v2ManageAppExit(this, binding.getRoot());
    }
}
