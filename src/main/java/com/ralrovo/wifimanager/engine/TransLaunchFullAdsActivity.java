/*
 * Routes the user through onboarding to the main screen, driven by an ads-type string extra read
 * in onCreate; without that extra the activity just finishes. The first unfinished step among
 * tutorial, permission, language, then billing prompt or dashboard is started through its own
 * result launcher, and each launcher's callback moves on to the next step when the result is
 * RESULT_OK. The dashboard step shows a launch full ad and opens MainActivityNew once it closes,
 * or skips the ad when the user has purchased or is offline.
 */
package com.ralrovo.wifimanager.engine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.application.appsrc.Activity.LanguageActivity;
import com.application.tutorial.activity.TutorialActivityTutorial;
import com.application.tutorial.activity.Utils.TutorialUtils;
import com.ralrovo.wifimanager.activities.AskPermissionActivity;
import com.ralrovo.wifimanager.activities.MainActivityNew;

import engine.app.adshandler.AHandler;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.Utils;

public class TransLaunchFullAdsActivity extends AppCompatActivity {

    private BroadcastReceiver broadcastReceiver;
    private String FullAdsType;
    private AppMapperConstant appMapperConstant;

    /**
     * The launchers are registered as field initializers because registerForActivityResult must be
     * called before the activity reaches STARTED; registering later, for example inside a
     * callback, throws IllegalStateException.
     */
    ActivityResultLauncher<Intent> tutorialActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Any other result code starts nothing and leaves this activity open.
            if (result.getResultCode() == Activity.RESULT_OK) {
                // After the tutorial the language step is not consulted: the chain goes to
                // permission if not skipped, else straight to billing or dashboard.
                if (!gcmPreferences.isSkipPermission()) {
                    openPermissionActivity();
                } else {
                    if (AHandler.getInstance().isBillingPage(TransLaunchFullAdsActivity.this)) {
                        openBillingActivity();
                    } else {
                        openDashboard();
                    }
                }
            }
        }
    });
    ActivityResultLauncher<Intent> permissionActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                // After permission the language page comes next unless it was already shown.
                if (!gcmPreferences.isLanguagePageShown()) {
                    openLanguageActivity();
                } else {
                    if (AHandler.getInstance().isBillingPage(TransLaunchFullAdsActivity.this)) {
                        openBillingActivity();
                    } else {
                        openDashboard();
                    }
                }
            }
        }
    });
    ActivityResultLauncher<Intent> languageActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            System.out.println("TransLaunchFullAdsActivity.onCreate ololoolooo>>> 002");
            if (result.getResultCode() == Activity.RESULT_OK) {
                if (AHandler.getInstance().isBillingPage(TransLaunchFullAdsActivity.this)) {
                    openBillingActivity();
                } else {
                    openDashboard();
                }
            }
        }
    });

    ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // After the billing prompt, openDashboard still applies its own purchase and network
            // check before any ad.
            if (result.getResultCode() == Activity.RESULT_OK) {
                System.out.println("TransLaunchFullAdsActivity.onCreate ololoolooo>>> 003");
                openDashboard();
            }
        }
    });
    /**
     * Created in onCreate before any routing; every launcher callback and the receiver read it, so
     * it must be set before they can fire.
     */
    private GCMPreferences gcmPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(app.pnd.adshandler.R.layout.trans_full_ads_activity);
        appMapperConstant = AppMapperConstant.getInstance();

        if (gcmPreferences == null) {
            gcmPreferences = new GCMPreferences(this);
        }

        // Registered before the missing-extra check so that onDestroy, which always unregisters,
        // has a receiver even when the activity finishes at once.
        addBroadcastForTutorial();
        if (getIntent() != null && appMapperConstant != null) {
            FullAdsType = getIntent().getStringExtra(appMapperConstant.FULLADSTYPE);
        }

        // finish() does not return, so return at once to keep the routing below from launching
        // another screen while this one closes.
        if (FullAdsType == null || appMapperConstant == null) {
            finish();
            return;
        }

        TutorialUtils tutorialUtils = new TutorialUtils(this);
        // The tutorial runs while tutorialCount exceeds the stored remaining page and the language
        // flag is false: with 3 pages and 0 remaining it opens, with 3 and 3 it is skipped.
        int tutorialCount = tutorialUtils.getTutorialCount();
        int remainingTutorialPage = gcmPreferences.getRemainingTutorialPage();
        System.out.println("TransLaunchFullAdsActivity.onCreate ololoolooo>>> " + tutorialCount);

        // Steps are checked in a fixed order, tutorial, permission, language, then billing or
        // dashboard, and only the first unfinished one is started.
        if (tutorialCount>remainingTutorialPage && !gcmPreferences.isLanguage()) {
            openTutorialActivity();
        } else if (!gcmPreferences.isSkipPermission()) {
            openPermissionActivity();
        } else if (!gcmPreferences.isLanguagePageShown()) {
            openLanguageActivity();
        } else {
            if (AHandler.getInstance().isBillingPage(TransLaunchFullAdsActivity.this)) {
                openBillingActivity();
            } else {
                openDashboard();
            }
        }
    }

    private void openDashboard() {
        // Purchased or offline users get no ad; isNetworkDisConnectedClass opens the dashboard for
        // the launch type and finishes.
        if (Slave.hasPurchased(this) || !Utils.isNetworkConnected(this)) {
            isNetworkDisConnectedClass();
            return;
        }
        // Clearing this flag leaves the tutorial check in onCreate depending only on the page
        // counts on the next launch.
        gcmPreferences.setLanguage(false);
        // Only the launch type shows the ad; for any other type nothing is started here and the
        // activity stays open.
        if (appMapperConstant.Launch_FullAds.equalsIgnoreCase(FullAdsType)) {
            AHandler.getInstance().handle_launch_For_FullAds(this,
                    EngineAnalyticsConstant.Companion.getGA_TRANS_ACTIVITY(),
                    () -> {
                        // finish() only schedules closing, so startDashboard can still read this
                        // activity's intent and start the next screen.
                        finish();
                        startDashboard(MainActivityNew.class);
                    });
        }
    }

    /**
     * Forwards the click extras only when both click_type and click_value are present; otherwise
     * the target starts with no extras.
     */
    private void startDashboard(Class<?> cls) {
        Intent intent = getIntent();
        String clickType = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        String PackageName = intent.getStringExtra("PackageName");
        try {
            if (clickType != null && clickValue != null) {
                launchAppWithMapper(cls, clickType, clickValue, PackageName);
            } else {
                startActivity(new Intent(this, cls));
            }
        } catch (Exception e) {
            startActivity(new Intent(this, cls));
        }
    }

    private void launchAppWithMapper(Class<?> cls, String clickType, String clickValue, String PackageName) {
        // keyCDOOPEN and PackageName are copied as they are, so either may be forwarded as a null
        // extra.
        String keyCDOOPEN = getIntent().getStringExtra("keyCDOOPEN");
        startActivity(new Intent(this, cls).putExtra("click_type", clickType).putExtra("click_value", clickValue).putExtra("keyCDOOPEN", keyCDOOPEN).putExtra("PackageName", PackageName));
    }

    private void isNetworkDisConnectedClass() {

        // The dashboard is started only for the launch type, but finish() runs for every type.
        if (appMapperConstant.Launch_FullAds.equalsIgnoreCase(FullAdsType)) {
            startDashboard(MainActivityNew.class);
        }
        finish();
    }

    void openTutorialActivity() {
        Intent intent = new Intent(this, TutorialActivityTutorial.class);
        tutorialActivityResultLauncher.launch(intent);
    }

    void openPermissionActivity() {
        Intent intent = new Intent(this, AskPermissionActivity.class);
        permissionActivityResultLauncher.launch(intent);
    }

    void openLanguageActivity() {
        languageActivityLauncher.launch(new Intent(this, LanguageActivity.class).putExtra("come_from", true));
    }

    void openBillingActivity() {
        // Cleared here as well as in openDashboard, so it is reset even when the billing result is
        // not RESULT_OK and the dashboard step never runs.
        gcmPreferences.setLanguage(false);
        Intent intent = AHandler.getInstance().getShowRemoveAdsPrompt(TransLaunchFullAdsActivity.this, "true", "TRANSLAUNCH_PAGE");
        someActivityResultLauncher.launch(intent);
    }

    @Override
    public void onBackPressed() {
        // Back skips any ad: for the launch type it opens the dashboard directly, then finishes.
        isNetworkDisConnectedClass();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in addBroadcastForTutorial, which onCreate always calls
        // first.
        LocalBroadcastManager.getInstance(TransLaunchFullAdsActivity.this).unregisterReceiver(broadcastReceiver);
    }

    private void addBroadcastForTutorial() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Repeats the tutorial-result routing, so a local broadcast with action
                // Tutorial_Mapper_For_App advances the chain just as a successful tutorial result
                // does.
                if (!gcmPreferences.isSkipPermission()) {
                    openPermissionActivity();
                } else {
                    if (AHandler.getInstance().isBillingPage(TransLaunchFullAdsActivity.this)) {
                        openBillingActivity();
                    } else {
                        openDashboard();
                    }
                }
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(broadcastReceiver, new IntentFilter("Tutorial_Mapper_For_App"));
    }
}
