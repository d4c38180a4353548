package com.ralrovo.wifimanager.activities;

import android.content.Intent;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.calldorado.Calldorado;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.adapter.DashAdapter;
import com.ralrovo.wifimanager.databinding.ActivityMainBinding;
import com.ralrovo.wifimanager.speedtest.activity.SpeedCheckActivity;
import com.ralrovo.wifimanager.utils.AppUtils;
import com.tools.wifi.activity.WifiListActivity;
import com.tools.wifi.activity.WifiScannerActivity;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;

/**
 * Home screen: toolbar with the drawer menu and the premium button, the pages (viewpager2 with
 * bottom_nav: dashboard, VPN, internet blocker), the footer banner and the click_value deep links.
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

        // Pages: 0 the dashboard, 1 the VPN, 2 the internet blocker, kept in step with bottom_nav.
        binding.viewpager2.setAdapter(new DashAdapter(this));
        binding.bottomNav.setOnItemSelectedListener(item -> {
            binding.viewpager2.setCurrentItem(pageOf(item.getItemId()));
            return true;
        });
        binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.bottomNav.getMenu().getItem(position).setChecked(true);
            }
        });
        binding.vpnClick.setOnClickListener(v -> binding.viewpager2.setCurrentItem(1));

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
            case "DL_VPN": binding.viewpager2.setCurrentItem(1, false); break;
            case "DL_NET_BLOCKER": binding.viewpager2.setCurrentItem(2, false); break;
            case "DL_INTERNET_SPEED": startActivity(new Intent(this, SpeedCheckActivity.class)); break;
            case "DL_INTERNET_SPEED_HISTORY":
                startActivity(new Intent(this, SpeedCheckActivity.class));
                startActivity(new Intent(this, SpeedHistoryActivity.class));
                break;
            case "DL_WIFI_BOOSTER": startActivity(new Intent(this, RAMActivity.class)); break;
            case "DL_WIFI_LIST": startActivity(new Intent(this, WifiListActivity.class)); break;
            case "DL_WIFI_PASSWORD": startActivity(new Intent(this, KeyActivity.class)); break;
            case "DL_WIFI_CONNECTED_DEVICE": startActivity(new Intent(this, WifiScannerActivity.class)); break;
            case "DL_WIFI_SIGNAL": startActivity(new Intent(this, IpInfoActivity.class)); break;
            case "DL_PHONE_DETAILS": SimPhoneActivity.openSimPhoneActivity(this, SimPhoneActivity.KEY_TYPE_PHONE); break;
            case "DL_SIM_DETAILS": SimPhoneActivity.openSimPhoneActivity(this, SimPhoneActivity.KEY_TYPE_SIM); break;
            case "DL_APP_USAGES": startActivity(new Intent(this, AppUseActivity.class)); break;
            case "DL_APP_SETTING": startActivities(new Intent[]{new Intent(this, AppUseActivity.class), new Intent(this, AppUsesSettingActivity.class)}); break;
            case "DL_SU_UPDATE_FOUND": case "Update_Found": startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "Update_Found")); break;
            case "DL_SU_DOWNLOAD_APP": startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "Downloaded_Apps")); break;
            case "DL_SU_SYSTEM_APP": startActivity(new Intent(this, SoftwareUpdateActivity.class).putExtra("_data", "System_Apps")); break;
            case "DL_SU_SETTING": startActivities(new Intent[]{new Intent(this, SoftwareUpdateActivity.class), new Intent(this, UpdateSettingActivity.class)}); break;
            case "DL_NOTIFICATION_SINGLE_APP": startActivity(new Intent(this, AppDetailsActivity.class).putExtra("PackageName", getIntent().getStringExtra("PackageName")).putExtra("type", "SingleApp_Notification")); break;
        }
    }

    private static int pageOf(int menuItemId) {
        if (menuItemId == R.id.nav_vpn) return 1;
        if (menuItemId == R.id.nav_blocker) return 2;
        return 0;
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
