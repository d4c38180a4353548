/*
 * Onboarding screen that collects four grants: location, phone state, usage access and the overlay
 * permission handled through showOverlayDialog and Calldorado. workForButton re-reads the real
 * grant state into the four flags and restyles each row's button; it runs on every resume and
 * after each runtime-permission result. askPermissions requests the first missing item in the
 * order location, phone, overlay, and each successful result calls it again to move down the
 * chain. Location plus phone is the minimum for leaving through skip or back. Once overlay is also
 * granted, onResume leaves automatically through openDashboardActivity, which reports RESULT_OK to
 * the caller and finishes.
 */
package com.ralrovo.wifimanager.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;

import com.calldorado.Calldorado;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.appusages.AppUtils;
import com.ralrovo.wifimanager.appusages.DataManager;
import com.ralrovo.wifimanager.netblocker.MonitorService;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;

public class AskPermissionActivity extends BaseActivity {
    private boolean askPhoneUses = false;
    /**
     * Matched in onRequestPermissionsResult; the phone-state request uses the literal 172 instead.
     */
    private final int LOCATION_REQUEST_CODE = 87;
    /**
     * Cached results of the last workForButton call; they stay stale until it runs again.
     */
    private boolean isLocation, isPhone, isUses, isOverlay;
    private GCMPreferences gcmPreferences;
    private TextView btn_next;
    private Button btn_location, btn_phone, btn_uses, btn_overlay;
    /**
     * Must be set together with the location and phone grants before the next button leaves the
     * screen or its label switches to continue.
     */
    private boolean forProceed = false;
    /**
     * Limits the automatic overlay dialog in onResume to one showing per activity instance.
     */
    private boolean onlyOnce = false;

    @Override
    public int getLayoutID() {
        return R.layout.activity_ask_permission;
    }

    @Override
    public void initialize() {
        gcmPreferences = new GCMPreferences(this);
        findViewById(R.id.iv_skip).setOnClickListener(v -> {
            // Skip lets the user leave only once location and phone are granted; otherwise it
            // shows the attention prompt.
            if (isLocation && isPhone) {
                openWithBillingCondition();
            } else {
                showAttentionPrompt(AskPermissionActivity.this);
            }
        });

        LinearLayout ll_banner = findViewById(R.id.bannerads);
        ll_banner.addView(AHandler.getInstance().getBannerRectangle(this, "Permission_"));
        btn_next = findViewById(R.id.btn_next);

        btn_location = findViewById(R.id.btn_location);
        btn_phone = findViewById(R.id.btn_phone);
        btn_uses = findViewById(R.id.btn_uses);
        btn_overlay = findViewById(R.id.btn_overlay);

        RelativeLayout ll_1 = findViewById(R.id.ll_1);
        RelativeLayout ll_2 = findViewById(R.id.ll_2);
        RelativeLayout ll_3 = findViewById(R.id.ll_3);
        RelativeLayout ll_4 = findViewById(R.id.ll_4);

        ll_1.setOnClickListener(view -> {
            // Requests fine and coarse location together, but only while fine location is missing;
            // tapping an already granted row does nothing.
            if (ActivityCompat.checkSelfPermission(AskPermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_REQUEST_CODE);
            }
        });
        ll_2.setOnClickListener(view -> {
            if (!AppUtils.isReadPhoneStatePermissionGranted(AskPermissionActivity.this)) {
                // The request code 172 is what routes the result to the phone-state branch of
                // onRequestPermissionsResult.
                AppUtils.requestReadPhoneState(AskPermissionActivity.this, 172);
            }
        });
        ll_3.setOnClickListener(view -> {
            // MonitorService opens the system's usage-access screen and waits for the grant; this
            // screen comes back once it is given.
            if (!DataManager.getInstance().hasPermission(AskPermissionActivity.this)) {
                startService(new Intent(this, MonitorService.class).putExtra(MonitorService.SERVICE_ACTION, MonitorService.SERVICE_ACTION_CHECK));
                // Starts polling half a second after the service is asked to open the usage-access
                // settings.
                mHandler.postDelayed(checkOverlaySetting, 500L);
            }
        });
        // Shows the overlay dialog on each tap, whether or not the overlay permission is already
        // granted.
        ll_4.setOnClickListener(view -> initCallDoRado());

        btn_next.setOnClickListener(view -> {
            if (isLocation && isPhone && forProceed) {
                openWithBillingCondition();
            }else {
                askPermissions();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("AskPermissionTutorial.onRestart " + askPhoneUses);
        // onRestart runs before onResume, so this isPhone is still the value from before the user
        // left the screen. If it is set, the overlay dialog is shown again on each return.
        if (isPhone) {
            initCallDoRado();
            askPhoneUses = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the flags first, so the checks below reflect grants made while the screen was
        // away.
        workForButton();

        System.out.println("AskPermissionTutorial.onResume " + onlyOnce);

        if (isPhone) {
            if (!onlyOnce) {
                initCallDoRado();
                onlyOnce = true;
            }
        }

        // Usage access is not part of this condition; location, phone and overlay are enough to
        // leave.
        if (isLocation && isPhone && Calldorado.hasPermission(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            openWithBillingCondition();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQUEST_CODE) {
            // Only the first entry is checked, which is fine location for the location request. A
            // grant refreshes the buttons and chains to the next missing permission; a denial
            // opens the explanation dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                workForButton();
                askPermissions();
            } else
                showAllPermission(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        } else if (requestCode == 172) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                workForButton();
                askPermissions();
            } else
                showAllPermission(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE});
        }
    }

    private void workForButton() {
        // Uses the flags from the previous call, because they are refreshed only below.
        if (isLocation && isPhone && isUses && isOverlay) {
            findViewById(R.id.iv_skip).setVisibility(View.GONE);
        }
        if (ActivityCompat.checkSelfPermission(AskPermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            changeButton(btn_location);
            isLocation = true;
        } else {
            disableButton(btn_location);
            isLocation = false;
        }
        if (AppUtils.isReadPhoneStatePermissionGranted(AskPermissionActivity.this)) {
            changeButton(btn_phone);
            isPhone = true;
        } else {
            disableButton(btn_phone);
            isPhone = false;
        }
        if (DataManager.getInstance().hasPermission(AskPermissionActivity.this)) {
            changeButton(btn_uses);
            isUses = true;
        } else {
            disableButton(btn_uses);
            isUses = false;
        }
        if (Calldorado.hasPermission(this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            changeButton(btn_overlay);
            isOverlay = true;
        } else {
            disableButton(btn_overlay);
            isOverlay = false;
        }
        // Nothing here resets the label, so once it reads continue it keeps that text.
        if (isLocation && isPhone && forProceed)
            btn_next.setText(getString(R.string.continue_txt));
    }

    private void askPermissions() {
        // Each call issues at most one request; the result callback calls this again for the next
        // one. Usage access is not part of this chain.
        if (ActivityCompat.checkSelfPermission(AskPermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_REQUEST_CODE);
            System.out.println("AskPermissionTutorial.askPermissions");
        } else if (!AppUtils.isReadPhoneStatePermissionGranted(AskPermissionActivity.this)) {
            AppUtils.requestReadPhoneState(AskPermissionActivity.this, 172);
            System.out.println("AskPermissionTutorial.askPermissions 22");
        } else if (!Calldorado.hasPermission(AskPermissionActivity.this, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {initCallDoRado();
        }
    }

    private void initCallDoRado() {
        // The overlay engine is started only when the dialog reports the permission as granted.
        showOverlayDialog(new PermissionCallback() {
            @Override
            public void onPermissionResult(boolean result) {
                if (result) {
                    Calldorado.start(AskPermissionActivity.this);
                }
                System.out.println("AskPermissionActivity.onPermissionResultsdfg " + result);
            }
        });
    }

    private void changeButton(Button btn) {
        // A granted row shows the literal "Allowed"; disableButton restores the localized allow
        // text.
        btn.setText("Allowed");
        btn.setBackground(getResources().getDrawable(R.drawable.bg_btn_main));
        btn.setTextColor(getResources().getColor(android.R.color.white));
    }

    private void disableButton(Button btn) {
        btn.setText(getResources().getString(R.string.allow));
        btn.setBackground(getResources().getDrawable(R.drawable.permission_btn));
        btn.setTextColor(getResources().getColor(R.color.maine_text_color));
    }

    private final Handler mHandler = new Handler();
    /**
     * Polls every 500 ms until usage access is granted, then brings this activity back to the
     * front of its task. onDestroy removes the callback so the polling stops with the activity.
     */
    private final Runnable checkOverlaySetting = new Runnable() {
        @Override
        public void run() {
            System.out.println("AskPermissionActivity.run ");
            if (DataManager.getInstance().hasPermission(AskPermissionActivity.this)) {
                Intent callIntent = new Intent(AskPermissionActivity.this, AskPermissionActivity.class);
                // With CLEAR_TOP and SINGLE_TOP, an existing instance at the top of the stack gets
                // the intent instead of a new screen being stacked, so its flags are kept.
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(callIntent);
                System.out.println("AskPermissionActivity.run grant ");
            } else {
                // Keeps rescheduling with no retry limit; only a grant or onDestroy ends the loop.
                mHandler.postDelayed(this, 500L);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mHandler != null) {
                // Drops any pending poll so the runnable does not fire after the activity is gone.
                mHandler.removeCallbacks(checkOverlaySetting);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks the dashboard as the next page to open, then starts the target. It forwards click_type
     * and click_value only when both are present; otherwise, or if launching throws, it starts the
     * target with just the Launch ad type.
     */
    private void appLaunch(Class<?> className) {
        gcmPreferences.setNavigateDashboardPage(true);
        Intent intent = getIntent();
        String type = intent.getStringExtra("click_type");
        String value = intent.getStringExtra("click_value");
        try {
            if (type != null && value != null) {
                prepareIntentForMapper(className, type, value);
            } else {
                Intent i = new Intent(AskPermissionActivity.this, className);
                i.putExtra("full_ads_type", "Launch");
                startActivity(i);
                finish();
            }
        } catch (Exception e) {
            Intent i = new Intent(AskPermissionActivity.this, className);
            i.putExtra("full_ads_type", "Launch");
            startActivity(i);
            finish();
        }
    }

    private void prepareIntentForMapper(Class<?> className, String click_type, String click_value) {
        Intent intent = new Intent(AskPermissionActivity.this, className)
                .putExtra("click_type", click_type)
                .putExtra("click_value", click_value);
        startActivity(intent.putExtra("full_ads_type", "Launch"));
        finish();
    }

    private void showAllPermission(String[] permission_array) {
        final String msg;
        // When no rationale is indicated for the given permissions, the dialog uses the don't-ask
        // text and Grant opens this app's system details page instead of requesting again.
        if (!shouldRequestPermissionRationale(permission_array)) {
            msg = getResources().getString(R.string.dont_ask_permission_header);
        } else {
            msg = getResources().getString(R.string.permission_header);
        }
        System.out.println("AskPermissionTutorial.showAllPermission " + msg);
        showADialog(msg, "Grant", "Deny",
                new ADialogClicked() {

                    @Override
                    public void onPositiveClicked(DialogInterface dialog) {
                        if (!shouldRequestPermissionRationale(permission_array)) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // A package URI for this app selects its own details page in system
                            // settings.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        } else
                            askPermissions();

                        if (dialog != null)
                            dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClicked(DialogInterface dialog) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                }
        );
    }

    private void openWithBillingCondition() {

        if (Slave.hasPurchased(this)) {
         openDashboardActivity();
        } else
        {
            try {
               openDashboardActivity();
            } catch (Exception throwable) {
                openDashboardActivity();
            }
        }
    }

    private void openDashboardActivity() {
        // Stores that the permission step was passed, then returns RESULT_OK to whichever screen
        // started this one.
        gcmPreferences.setSkipPermission(true);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Registered while the activity is constructed, as the activity-result API requires before the
     * STARTED state; an OK result leaves through openDashboardActivity.
     */
    ActivityResultLauncher<Intent> biilingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                openDashboardActivity();
            }
        }
    });

    @Override
    public void onBackPressed() {
        // Back behaves the same as the skip button.
        if (isLocation && isPhone) {
            openWithBillingCondition();
        } else {
            showAttentionPrompt(AskPermissionActivity.this);
        }
    }
}
