/*
 * Runs the launch screen. It requests a full-screen ad and a banner, waits for both ad callbacks,
 * and then either shows a start button on the first launch or moves on by itself on later
 * launches. It finally routes to a permission screen, a billing list or the main screen. The flags
 * bannerLoaded and interstitialLoaded are shared between the callbacks, and whichever callback
 * finishes second triggers the next step. Ten-second timers cover ads that never answer.
 * launchedOnce makes sure racing callbacks, timers and the start button route at most once. A
 * wake-up alarm for MyAlarmReceiver six hours ahead is also armed here.
 */
package com.ralrovo.wifimanager.activities;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calldorado.Calldorado;
import com.ralrovo.wifimanager.R;
import com.ralrovo.wifimanager.engine.TransLaunchFullAdsActivity;
import com.ralrovo.wifimanager.receiver.MyAlarmReceiver;

import engine.app.adshandler.AdsHandler;
import engine.app.analytics.AppAnalytics;
import engine.app.billing.helper.PremiumChecker;
import engine.app.billing.helper.SessionCounter;
import engine.app.fcm.AppPreferences;
import engine.app.helper.AdBannerHelper;
import engine.app.inapp.BillingListActivity;
import engine.app.listener.BannerAdListener;
import engine.app.listener.InterstitialAdListener;
import engine.util.AdContainerLayout;

import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends BaseActivity implements BannerAdListener {
    private RelativeLayout startLayout;
    private LinearLayout appNameLayout;
    private AppPreferences appPreferences;
    /**
     * Set the first time launchOnce routes. The start button, the fallback timer and both ad paths
     * can all reach launchOnce, and this flag stops a second navigation.
     */
    private boolean launchedOnce = false;
    private CheckBox privacyCheckBox;

    /**
     * Both flags are set true by the ad paths and never reset. Each path checks the other flag, so
     * the post-load step runs when the later of the two arrives.
     */
    private boolean bannerLoaded = false;
    private boolean interstitialLoaded = false;
    private boolean timedOut;
    private Handler timeoutHandler = null;
    private Runnable timeoutRunnable;
    private Handler fallbackHandler;

    /**
     * Kept as one object so that removeCallbacks on fallbackHandler can cancel exactly this
     * posting once the ads finish first.
     */
    private final Runnable fallbackRunnable = this::proceedAfterSplash;


    /**
     * Hands EULA and privacy-policy acceptance, both true, to Calldorado.a. It runs inside
     * finishSplashFlow, so either the user ticked the privacy box or Calldorado.e already reported
     * both conditions.
     */
    private void showCalldoradoConsent() {
        Map<Calldorado.Condition, Boolean> conditions = new HashMap<>();
        conditions.put(Calldorado.Condition.EULA, true);
        conditions.put(Calldorado.Condition.PRIVACY_POLICY, true);
        Calldorado.a(this, conditions);
    }

    /**
     * When both click_type and click_value came with the launching intent, they are copied
     * together with PackageName to the target. Otherwise the target gets only full_ads_type
     * Launch. Any exception falls back to the plain launch, and every path finishes the splash.
     */
    private void launchActivity(Class<?> target) {
        Intent intent = getIntent();
        String className = intent.getStringExtra("click_type");
        String clickValue = intent.getStringExtra("click_value");
        String packageName = intent.getStringExtra("PackageName");
        System.out.println("meenu 123 SplashActivityV3.appLaunch " + className + " " + clickValue);
        try {
            if (className != null && clickValue != null) {
                launchWithClickData(target, className, clickValue, packageName);
            } else {
                Intent toEntryBack = new Intent(SplashActivity.this, target);
                startActivity(toEntryBack.putExtra("full_ads_type", "Launch"));
                finish();
            }
        } catch (Exception e) {
            Intent toEntryBack = new Intent(SplashActivity.this, target);
            startActivity(toEntryBack.putExtra("full_ads_type", "Launch"));
            finish();
        }
    }

    private void launchBillingList() {
        Intent toEntryBack = new Intent(SplashActivity.this, BillingListActivity.class);
        toEntryBack.putExtra("fromSplash", true);
        // Launched through billingLauncher so that the result arrives in the callback below.
        billingLauncher.launch(toEntryBack);
    }

    ActivityResultLauncher<Intent> billingLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Log.d("ContentValues", "onActivityResult: >>" + result.getResultCode());
                    // Only RESULT_OK continues to the main screen. Any other result, including a
                    // back press, leaves the splash showing.
                    if (result.getResultCode() != RESULT_OK) {
                        return;
                    }
                    openMainScreen();
                }
            });


    /**
     * First-launch guard: after 10 000 ms the start button is shown even if an ad callback never
     * arrived. The ad paths cancel this once both are done.
     */
    private void startTimeout() {
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 007");
                // startTimeout is only called on first launch, so this early return is normally
                // skipped and the button is revealed.
                if (!appPreferences.isFirstLaunch() && interstitialLoaded && bannerLoaded)
                    return;
                timedOut = true;
                startLayout.setVisibility(View.VISIBLE);
            }
        };
        timeoutHandler.postDelayed(timeoutRunnable, 10000);
    }

    private boolean areConsentConditionsMet() {
        Map<Calldorado.Condition, Boolean> condition = Calldorado.e(this);
        boolean eualCondition = condition.get(Calldorado.Condition.EULA);
        boolean privacyCondition = condition.get(Calldorado.Condition.PRIVACY_POLICY);
        // Both Calldorado conditions must be true. The result decides whether later launches can
        // skip the start button.
        boolean condition_bol = eualCondition && privacyCondition;
        System.out.println("SplashActivity.getCallDoRadoConditions " + condition_bol);
        return condition_bol;
    }

    /**
     * Sends the user to AskPermissionActivity until hasAskedPermission is true, and after that to
     * the ad and billing routing in launchWithAds.
     */
    private void launchOnce() {
        System.out.println("1241 app launch logs " + launchedOnce);
        if (launchedOnce) return;
        launchedOnce = true;
        if (appPreferences.hasAskedPermission()) {
            launchWithAds();
        } else {
            launchActivity(AskPermissionActivity.class);
        }
    }

    private void launchWithClickData(Class<?> target, String className, String clickValue, String packageName) {
        Intent intent_click = new Intent(SplashActivity.this, target);
        intent_click.putExtra("click_type", className);
        intent_click.putExtra("click_value", clickValue);
        intent_click.putExtra("PackageName", packageName);
        startActivity(intent_click.putExtra("full_ads_type", "Launch"));
        finish();
    }


    /**
     * Common exit for the start button, the fallback timer and the ad paths. AdsHandler is told
     * the splash ended before consent and routing run.
     */
    private void proceedAfterSplash() {
        AdsHandler.getInstance().onSplashFinish();
        finishSplashFlow();
    }

    private void finishSplashFlow() {
        showCalldoradoConsent();
        launchOnce();
        // Clears the first-launch state in both stored forms. initViews rebuilds the boolean from
        // the text form, so writing only the boolean would be undone on the next start.
        appPreferences.setFirstLaunch(false);
        appPreferences.setFirstLaunchText("false");
    }


    private void openMainScreen() {
        // Premium users go straight to MainActivityNew, and everyone else goes through
        // TransLaunchFullAdsActivity.
        Class<?> targetClass = PremiumChecker.isPremium(SplashActivity.this) ? MainActivityNew.class : TransLaunchFullAdsActivity.class;
        launchActivity(targetClass);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onDestroy() {
        if (fallbackHandler != null) {
            fallbackHandler.removeCallbacks(fallbackRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // When this activity is not the root of its task, it closes at once and none of the setup
        // below runs.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        appPreferences = new AppPreferences(SplashActivity.this);
        // The stored text form decides the first-launch boolean for this run.
        if (appPreferences.getFirstLaunchText().equals("true")) {
            appPreferences.setFirstLaunch(true);
        } else {
            appPreferences.setFirstLaunch(false);
        }
        AppAnalytics.logEvent(SplashActivity.this, "FIRBASE_SPLASH");
        launchedOnce = false;
        appNameLayout = findViewById(R.id.ll_AppName);
        // A failed full ad and a cached one are handled alike. Either way the interstitial side
        // counts as done, so a failed ad never stalls the splash.
        AdsHandler.getInstance().cacheFullAd(SplashActivity.this, new InterstitialAdListener() {
            @Override
            public void onFullAdFailed() {
                Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 002 fail");
                onInterstitialLoaded();
            }

            @Override
            public void onFullAdCached() {
                Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 001 cache");
                onInterstitialLoaded();
            }
        });
        privacyCheckBox = findViewById(R.id.cbPrivacy);
        startLayout = findViewById(R.id.layoutStart);
        startLayout.setOnClickListener(v -> {
            AppAnalytics.logEvent(SplashActivity.this, "FIRBASE_SPLASH_BTN");
            // The privacy box must be ticked before the start button lets the flow continue.
            if (privacyCheckBox.isChecked()) {
                proceedAfterSplash();
            } else {
                Toast.makeText(SplashActivity.this, getResources().getString(R.string.please_read_and_accept), Toast.LENGTH_SHORT).show();
            }
        });
        // On a later launch with consent already given, the start button and app name are hidden.
        // A 10 000 ms fallback is armed so the flow proceeds even if both ad paths never finish.
        if (!appPreferences.isFirstLaunch() && areConsentConditionsMet()) {
            startLayout.setVisibility(View.INVISIBLE);
            appNameLayout.setVisibility(View.GONE);
            fallbackHandler = new Handler();
            fallbackHandler.postDelayed(fallbackRunnable, 10000);
        }
        if (PremiumChecker.isPremium(SplashActivity.this)) {
            Calldorado.o(this);
        }

        LinearLayout tnc = findViewById(R.id.layout_tnc);
        // The third argument is true on first launch or when the consent conditions are not both
        // met.
        new AdBannerHelper().showTermsLayout(this, tnc, (appPreferences.isFirstLaunch() || !areConsentConditionsMet()));

        LinearLayout adsbanner = findViewById(R.id.adsbanner);
        LinearLayout adsviews = new AdContainerLayout(SplashActivity.this, this);
        // The banner is requested with this activity as its listener before deciding whether it
        // will be displayed.
        adsviews.addView(AdsHandler.getInstance().getBannerView(SplashActivity.this, this));

        // Cleared before the conditional add, so the container holds at most this one banner.
        adsbanner.removeAllViews();
        if (AdBannerHelper.canShowBanner(SplashActivity.this) && !PremiumChecker.isPremium(SplashActivity.this)) {
            adsbanner.addView(adsviews);
        }

        scheduleDailyAlarm();
        // Only first launch arms the start-button timeout. Later launches rely on the fallback
        // armed above when consent is met.
        if (appPreferences.isFirstLaunch()) {
            startTimeout();
        }

    }
    @Override
    public void onBannerLoaded() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 004 banner load");
        scheduleBannerFallback();
    }

    @Override
    public void onBannerFailed() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 003 banner fail");
        scheduleBannerFallback();
    }


    /**
     * A loaded banner and a failed one share this path. After 1 500 ms bannerLoaded is set. If the
     * interstitial is also done, first launch reveals the start button and cancels the timeout,
     * while a later launch proceeds and cancels the fallback.
     */
    private void scheduleBannerFallback() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 005");
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                bannerLoaded = true;
                if (appPreferences.isFirstLaunch() && interstitialLoaded) {
                    startLayout.setVisibility(View.VISIBLE);
                    try {
                        if (timeoutHandler != null) {
                            timeoutHandler.removeCallbacks(timeoutRunnable);
                        }
                    } catch (Exception e) {
                        DriverManager.println("exception splash 1 $e");
                    }

                }
                if (!appPreferences.isFirstLaunch() && interstitialLoaded) {
                    // proceedAfterSplash runs before the fallback is cancelled. If the fallback
                    // already fired, launchedOnce prevents a second route.
                    proceedAfterSplash();
                    try {
                        if (fallbackHandler != null) {
                            fallbackHandler.removeCallbacks(fallbackRunnable);
                        }
                    } catch (Exception e) {
                        DriverManager.println("exception splash 1 $e");
                    }

                }
            }
        }, 1500);
    }


    /**
     * Counterpart of the banner path for the full ad, but without delay. It acts only if
     * bannerLoaded is already true, otherwise the banner path finishes the job later.
     */
    private void onInterstitialLoaded() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 008 ");
        interstitialLoaded = true;
        if (appPreferences.isFirstLaunch() && bannerLoaded) {
            startLayout.setVisibility(View.VISIBLE);
            try {
                if (timeoutHandler != null) {
                    timeoutHandler.removeCallbacks(timeoutRunnable);
                }
            } catch (Exception e) {
                DriverManager.println("exception splash 1 $e");
            }

        }
        if (!appPreferences.isFirstLaunch() && bannerLoaded) {
            try {
                fallbackAfterAdFail();
            } catch (Exception e) {
                DriverManager.println("exception splash 1 $e");
            }

        }
    }


    /**
     * Reached on later launches when the full ad side completes after the banner. It proceeds at
     * once and drops the pending 10 000 ms fallback.
     */
    private void fallbackAfterAdFail() {
        Log.d("ContentValues", "onCacheFullAd: hi ads callinwaaa 006");
        proceedAfterSplash();
        try {
            if (fallbackHandler != null) {
                fallbackHandler.removeCallbacks(fallbackRunnable);
            }
        } catch (Exception e) {
            DriverManager.println("exception splash 1 $e");
        }

    }


    /**
     * Non-premium routing. The billing list opens only when inAppLaunchValue is set and not "0",
     * inAppLaunchLimit is non-zero, billing was not shown yet, and sessionCount is at most the
     * limit. For example, limit 3 with sessionCount 2 opens billing, while sessionCount 4 goes to
     * the main screen. Any exception goes to the main screen.
     */
    private void launchWithAds() {
        if (PremiumChecker.isPremium(SplashActivity.this)) {
            openMainScreen();
        } else {
            try {
                if (AdsHandler.inAppLaunchValue.isEmpty() || AdsHandler.inAppLaunchLimit == 0 || AdsHandler.inAppLaunchValue.equals("0")) {
                    openMainScreen();
                } else if (!appPreferences.isBillingShown() && !(SessionCounter.sessionCount > AdsHandler.inAppLaunchLimit)) {
                    launchBillingList();
                } else {
                    openMainScreen();
                }
            } catch (Exception e) {
                openMainScreen();
            }
        }
    }

    /**
     * Arms a one-shot RTC_WAKEUP alarm for MyAlarmReceiver with request code 0, unless the first
     * getBroadcast lookup for that intent returns non-null.
     */
    private void scheduleDailyAlarm() {
        Intent intent = new Intent(SplashActivity.this, MyAlarmReceiver.class);
        boolean alarmUp = false;
        if (Build.VERSION.SDK_INT >= 31) {
            alarmUp = PendingIntent.getBroadcast(SplashActivity.this, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE) != null;
        } else {
            alarmUp = PendingIntent.getBroadcast(SplashActivity.this, 0, intent, PendingIntent.FLAG_NO_CREATE) != null;

        }
        System.out.println("SplashActivityV3.setAlarm " + alarmUp);
        if (alarmUp) return;

        PendingIntent pendingIntent = PendingIntent.getBroadcast(SplashActivity.this, 0, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
        AlarmManager alarmManager = (AlarmManager) SplashActivity.this.getSystemService(ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // From API 23 setExactAndAllowWhileIdle lets the alarm fire during idle modes. The delay
        // is 6*60*60*1000 = 21 600 000 ms, six hours after now.
        if (Build.VERSION.SDK_INT >= 23) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (6 * 60 * 60 * 1000), pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (6 * 60 * 60 * 1000), pendingIntent);
        }
    }

}
