/*
 * Routes the app's ad, prompt and exit requests to AdsHelper and to app screens, and decides from
 * the remote settings held in Slave's static fields whether each ad kind may run. Ad requests are
 * skipped, or given an empty view, whenever Slave.hasPurchased reports true. Each loader keeps its
 * provider index in a LoadAdData; on a failure callback it advances the index and calls itself
 * again, so providers are tried in list order. The launch hooks v2CallOnSplash, v2CallonAppLaunch
 * and v2CallOnBGLaunch start caching and launch-count prompts that compare against
 * DataHubConstant.APP_LAUNCH_COUNT, which v2CallOnSplash loads from DataHubPreference. The
 * singleton also keeps two pre-loaded rectangle banners in fields that getBannerRectangle and
 * getBannerLargeTutorial hand out once and then reload, plus helpers for game-ad fields and
 * after-call campaigns.
 */
package engine.app.adshandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import app.pnd.adshandler.R;

import com.google.android.material.snackbar.Snackbar;

import engine.app.EngineAppApplication;
import engine.app.PrintLog;
import engine.app.analytics.AppAnalyticsKt;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.AdsHelper;
import engine.app.enginev4.LoadAdData;
import engine.app.exitapp.ExitAdsActivity;
import engine.app.exitapp.ExitAdsType2Activity;
import engine.app.fcm.GCMPreferences;
import engine.app.inapp.BillingListActivitytheme1;
import engine.app.inapp.BillingListActivitytheme2;
import engine.app.inapp.InAppBillingHandler;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsCloseListner;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnBannerAdsIdLoaded;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.listener.OnRewardedLoaded;
import engine.app.listener.onParseDefaultValueListener;
import engine.app.remote_config.FirebaseConfig;
import engine.app.server.v2.CdoAfterCallScreenCampianResponseHandler;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.GameProvidersResponce;
import engine.app.server.v2.GameServiceV2ResponseHandler;
import engine.app.server.v2.Slave;
import engine.app.server.v4.CdoCampianList;
import engine.app.serviceprovider.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * One shared instance, reached through getInstance, whose fields hold the exit timing, the
 * resolved minimum heights and the pre-cached rectangle banners, so these survive across screens
 * for as long as the process lives.
 */
public class AHandler {

    /**
     * Created lazily by getInstance and never replaced afterwards.
     */
    private static AHandler instance;
    private static int isFirstExit = 0;
    /**
     * Time in milliseconds of the last "press again to exit" hint; a second exit press within 2000
     * ms of it finishes the app. Starting at 0 makes the first press always show the hint.
     */
    private long exitTime = 0;

    /**
     * Pixel value of R.dimen.banner_height once resolved; -1 means not resolved yet, and
     * getMinBannerHeight fills it on first use.
     */
    private int mMinBannerHeight = -1;
    /**
     * Pixel value of R.dimen.native_rect_height once resolved by getMinNativeHeight; -1 means not
     * resolved yet.
     */
    private int mMinBannerLargeHeight = -1;
    /**
     * Created eagerly, yet every user below re-checks for null before calling it and recreates it
     * if needed.
     */
    private PromptHander promptHander = new PromptHander();


    /**
     * Returns the shared instance, creating it on the first call. The second null check inside the
     * lock stops two threads that both passed the outer check from each creating an instance.
     */
    public static AHandler getInstance() {
        if (instance == null) {
            synchronized (AHandler.class) {
                if (instance == null) {
                    instance = new AHandler();
                    // The static exit flag is reset whenever a new instance is built.
                    isFirstExit = 0;
                }
            }
        }

        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an AHandler.
     */
    private AHandler() {}

    /**
     * Called when the main screen opens. It records the screen and the current time, runs launch
     * prompts and navigation full-ad caching for users who have not purchased, always runs the
     * update checks, handles notification click extras two seconds later, and starts rewarded
     * caching.
     */
    public void v2CallonAppLaunch(Activity activity, String placement) {

        GCMPreferences gcmPreferences = new GCMPreferences(activity);
        gcmPreferences.setDashboardName(activity.getClass().getName());
        // Stamps the current time as the full-ad timing mark; v2CallOnExitPrompt sets it back to 0
        // when the app exits.
        gcmPreferences.setFullAdsTimingExits(System.currentTimeMillis());

        // The launch prompts and the navigation full-ad cache only run for users who have not
        // purchased; the update checks below run for everyone.
        if (!Slave.hasPurchased(activity)) {
            PrintLog.print("CHECK CHECK 1 PRO " + Slave.IS_PRO);
            PrintLog.print("CHECK CHECK 2 WEEKLY " + Slave.IS_WEEKLY);
            PrintLog.print("CHECK CHECK 3 MONTHLY " + Slave.IS_MONTHLY);
            PrintLog.print("CHECK CHECK 4 QUARTERLY " + Slave.IS_QUARTERLY);
            PrintLog.print("CHECK CHECK 5 HALF_YEARLY " + Slave.IS_HALFYEARLY);
            PrintLog.print("CHECK CHECK 6 YEARLY " + Slave.IS_YEARLY);
            PrintLog.print("here inside applaunch 02");
            // The launch prompt is chosen first from APP_LAUNCH_COUNT, then the navigation full ad
            // starts caching for the given placement.
            handle_launch_prompt(activity, "v2CallonAppLaunch");
            cacheNavigationFullAd(activity, placement);
        }

        // Guards against a cleared prompt helper, since the update checks below must always run.
        if (promptHander == null) {
            promptHander = new PromptHander();
        }
        promptHander.checkForForceUpdate(activity);
        promptHander.checkForNormalUpdate(activity);

        final Activity finalActivity = activity;
        final int delayTime = 2000;
        // A no-argument Handler posts to the Looper of the calling thread, which is the main
        // thread when an Activity calls this, so callingForMapper reads the intent extras 2000 ms
        // later on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                callingForMapper(finalActivity);
            }
        }, delayTime);


        // The listener does nothing; cacheNavigationRewardedAds itself returns early for
        // purchasers and when rewarded video is turned off.
        cacheNavigationRewardedAds(activity, new OnRewardedLoaded() {
            @Override
            public void isAdsLoaded() {

            }
        });
    }

    /**
     * Resets the remaining tutorial page to 0 at most once per calendar day, by comparing the
     * stored last-run time with now and then saving now. For example, a last run at 23:50 and a
     * call at 00:10 the next day fall on different days, so the reset happens.
     */
    public void checkOnBoarding(Context context) {
        Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh333" + (int) Utils.getDaysDiff(context) + "   " + Utils.getStringtoInt(Slave.LARGE_BANNER_RESET_OCCURANCE_DAYS));
        if (!isSameDay(new GCMPreferences(context).getLastExecutionTime(), System.currentTimeMillis())) {
            new GCMPreferences(context).setRemainingTutorialPage(0);
            new GCMPreferences(context).setLastExecutionTime(System.currentTimeMillis());
        }
    }

    /**
     * Returns true only when both times fall on the same year and day-of-year in the device's
     * default time zone, because Calendar.getInstance uses that zone.
     */
    private boolean isSameDay(long firstTime, long secondTime) {
        Calendar firstDate = Calendar.getInstance();
        Calendar secondDate = Calendar.getInstance();
        firstDate.setTimeInMillis(firstTime);
        secondDate.setTimeInMillis(secondTime);

        // The year check is needed because DAY_OF_YEAR alone repeats: the 5th of January in two
        // different years both give day 5.
        boolean sameYear = firstDate.get(Calendar.YEAR) == secondDate.get(Calendar.YEAR);
        boolean sameDay = firstDate.get(Calendar.DAY_OF_YEAR) == secondDate.get(Calendar.DAY_OF_YEAR);
        return sameYear && sameDay;
    }

    /**
     * Background-launch hook. It starts services without waiting for parsing, caches a launch full
     * ad with callbacks that do nothing, and presets the full-ad counter.
     */
    public void v2CallOnBGLaunch(Activity activity) {
        EngineHandler engineHandler = new EngineHandler(activity);
        engineHandler.initServices(false, new onParseDefaultValueListener() {
            @Override
            public void onParsingCompleted() {

            }
        });
        // Unlike handleLaunchCache, no launch-count rule is applied here. Only the network,
        // purchase, start-date and show-after tests inside cacheLaunchFullAd decide whether
        // caching starts.
        cacheLaunchFullAd(activity, "cacheLaunchFullAd", new OnCacheFullAdLoaded() {
            @Override
            public void onCacheFullAd() {
            }

            @Override
            public void onCacheFullAdFailed() {
            }
        });
        // Sets the stored full-ad count to the FULL_ADS_nevigation value, the same counter that
        // showFullAds compares against its navigation threshold.
        Utils.setFullAdsCount(activity, Utils.getStringtoInt(Slave.FULL_ADS_nevigation));
    }

    /**
     * Splash hook and the usual first call of a session. It records the splash screen and the app
     * name, loads the launch count, parses settings and, four seconds after parsing completes,
     * caches the onboarding and launch full ads. Billing, the daily onboarding reset, app-open
     * caching and both rectangle-banner caches start right away.
     */
    public void v2CallOnSplash(Activity context, OnCacheFullAdLoaded onCacheFullAdLoaded) {
        new GCMPreferences(context).setSplashName(context.getClass().getName());
        DataHubPreference dataHubPreference = new DataHubPreference(context);
        dataHubPreference.setAppName(Utils.getAppName(context));
        // APP_LAUNCH_COUNT is read by every launch-count rule in this class. The stored count goes
        // through Integer.parseInt, so a non-numeric value throws NumberFormatException out of
        // this method before any ad work starts.
        DataHubConstant.APP_LAUNCH_COUNT = Integer.parseInt(dataHubPreference.getAppLaunchCount());

        Log.d("hello test ads load", "Hello onparsingDefault navigation 001");
        EngineHandler engineHandler = new EngineHandler(context);

        // Default values are set before initServices starts, and full-ad caching is kept inside
        // the parse-completed callback so it runs only after parsing finishes.
        engineHandler.initDefaultValue();
        Log.d("AHandler", "NewEngine Hello onparsingDefault navigation 002");
        engineHandler.initServices(false, new onParseDefaultValueListener() {
            @Override
            public void onParsingCompleted() {

                Log.d("DataHubHandler", "Test DataHubHandler old hjhjhjhjh");

                // A fixed 4000 ms wait after parsing comes before caching. Both caches receive the
                // caller's listener, but only the launch path ever calls it, and when no launch
                // rule matches the listener hears nothing at all.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh111");
                        cacheOnBoardingFullAd(context, "handleOnBoardingCache", onCacheFullAdLoaded);
                        handleLaunchCache(context, "handleLaunchCache", onCacheFullAdLoaded);
                    }
                }, 4000);

            }
        });
        // Billing is set up with a null listener, so nothing is reported back from this call.
        InAppBillingHandler inAppBillingHandler = new InAppBillingHandler(context, null);
        inAppBillingHandler.initializeBilling();

        Log.d("DataHubHandler", "NewEngine showFullAdsOnLaunch Test DataHubHandler old hjhjhjhjh2222");
        // These steps run at once, before the delayed full-ad caching: the daily tutorial reset,
        // the app-open cache, and the onboarding and regular rectangle caches that fill
        // appAdContainerOnboarding and appAdContainer.
        checkOnBoarding(context);
        initCacheOpenAds(context);
        initCacheBannerRectOnBoarding(context, "bannerCachingonBoarding_");
        initCacheBannerRect(context, "bannerCaching_");
    }

    /**
     * Handles a back-press exit. Purchasers, a null EXIT_TYPE, exit_type_1 and any unknown type
     * use the double-press exit. Types 2 to 6 open an exit screen instead of leaving directly.
     */
    public void v2ManageAppExit(Activity context, View view) {

        Log.d("Ahandler", "Test v2ManageAppExit.." + Slave.EXIT_TYPE);
        if (Slave.hasPurchased(context) || Slave.EXIT_TYPE == null) {
            exitFromApp(context, view);
            return;
        }

        switch (Slave.EXIT_TYPE) {
            case "exit_type_1": // exit from app
                exitFromApp(context, view);
                break;

            case "exit_type_2":
            case "exit_type_3":
            case "exit_type_4":
            case "exit_type_5":
            case "exit_type_6":
                // showExitPrompt chooses the exit activity for the type.
                showExitPrompt(context, Slave.EXIT_TYPE);
                break;
            default:
                exitFromApp(context, view);
                break;
        }
    }

    /**
     * Double-press exit. A press more than 2000 ms after the last hint shows the hint and restarts
     * the window; a press within it exits. For example, presses at t=0 and t=1500 exit, while
     * presses at t=0 and t=2500 show the hint twice.
     */
    private void exitFromApp(Activity context, View view) {
        Log.d("Ahandler", "Test v2ManageAppExit.." + Slave.EXIT_TYPE + "  " + isFirstExit);
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            // Snackbar.make throws when the view has no parent it can attach to, and the catch
            // then shows the same text as a toast.
            try {
                Snackbar snackbar = Snackbar.make(view, context.getString(R.string.press_again_to_exit), Snackbar.LENGTH_LONG);
                snackbar.show();
            } catch (Exception e) {
                Utils.getErrors(e);
                Utils.showToast(context, context.getString(R.string.press_again_to_exit));
            }
            // The window is measured from when the hint was shown, not from the first press.
            exitTime = System.currentTimeMillis();
        } else {
            v2CallOnExitPrompt(context);
        }
    }

    /**
     * Finishes this task's activities, then zeroes the full-ad count, the full-ad timing mark, the
     * app-open count and the rewarded count, so the ad counters start from zero after the exit.
     */
    public void v2CallOnExitPrompt(Activity context) {
        context.finishAffinity();
        Utils.setFullAdsCount(context, 0);
        new GCMPreferences(context).setFullAdsTimingExits(0);
        Utils.setOpenAdsCount_start(context, 0);
        Utils.setRewardedAdsCount(context, 0);
    }

    /**
     * Opens whatever activity class DataHubConstant.showAboutUsPage returns for this activity.
     */
    public void showAboutUs(Activity activity) {
        Intent intent = new Intent(activity, new DataHubConstant(activity).showAboutUsPage());
        activity.startActivity(intent);
    }

    /**
     * exit_type_2 and exit_type_3 open ExitAdsType2Activity; any other non-null type, including 4
     * to 6, opens ExitAdsActivity. The type goes along as an extra, and a null type does nothing.
     */
    public void showExitPrompt(Activity activity, String type) {
        if (type != null) {
            if (!type.equals("exit_type_2") && !type.equals("exit_type_3")) {
                activity.startActivity(new Intent(activity, ExitAdsActivity.class).putExtra(EngineAnalyticsConstant.Companion.getExitPageType(), type));
            } else {
                activity.startActivity(new Intent(activity, ExitAdsType2Activity.class).putExtra(EngineAnalyticsConstant.Companion.getExitPageType(), type));
            }

        }
    }

    /**
     * Opens the billing screen for the remove-ads flow, marked as not coming from the splash.
     * INAPP_THEME_TYPE equal to "theme2", ignoring case, picks the theme2 activity and anything
     * else picks theme1.
     */
    public void showRemoveAdsPrompt(Context context, String pageId) {
        try {
            Intent intent;
            if (Slave.INAPP_THEME_TYPE != null && Slave.INAPP_THEME_TYPE.equalsIgnoreCase("theme2")) {
                intent = new Intent(context, BillingListActivitytheme2.class);
                intent.putExtra(BillingListActivitytheme2.FromSplash, "false");
                intent.putExtra(BillingListActivitytheme2.PageId, pageId);
            } else {
                intent = new Intent(context, BillingListActivitytheme1.class);
                intent.putExtra(BillingListActivitytheme1.FromSplash, "false");
                intent.putExtra(BillingListActivitytheme1.PageId, pageId);
            }

            context.startActivity(intent);
        } catch (Exception e) {
            Intent intent = new Intent(context, BillingListActivitytheme1.class);
            intent.putExtra(BillingListActivitytheme1.FromSplash, "false");
            intent.putExtra(BillingListActivitytheme1.PageId, pageId);
            context.startActivity(intent);
        }
    }

    /**
     * Builds the same billing intent as showRemoveAdsPrompt, without starting it, and passes the
     * caller's fromSplash flag and placement through as extras.
     */
    public Intent getShowRemoveAdsPrompt(Context context, String fromSplash, String placement) {
        try {
            Intent intent;
            if (Slave.INAPP_THEME_TYPE != null && Slave.INAPP_THEME_TYPE.equalsIgnoreCase("theme2")) {

                intent = new Intent(context, BillingListActivitytheme2.class);
                intent.putExtra(BillingListActivitytheme2.FromSplash, fromSplash);
                intent.putExtra(BillingListActivitytheme2.PageId, placement);
            } else {
                intent = new Intent(context, BillingListActivitytheme1.class);
                intent.putExtra(BillingListActivitytheme1.FromSplash, fromSplash);
                intent.putExtra(BillingListActivitytheme1.PageId, placement);
            }
            return intent;
        } catch (Exception e) {
            Intent intent = new Intent(context, BillingListActivitytheme1.class);
            intent.putExtra(BillingListActivitytheme1.FromSplash, fromSplash);
            intent.putExtra(BillingListActivitytheme1.PageId, placement);
            return intent;
        }
    }

    /**
     * Returns a view at once and fills it later. Purchasers and offline devices get the failure
     * callback and an empty layout. Before BOTTOM_BANNER_start_date the callback is told of
     * failure. "bottom_banner" builds a padded container and loads into it; "banner_large"
     * delegates to getBannerLarge without notifying the listener; any other value returns an empty
     * layout with no callback.
     */
    public View getBannerFooter(Activity context, String str, OnBannerAdsIdLoaded onBannerAdsIdLoaded) {

        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            onBannerAdsIdLoaded.onBannerFailToLoad();
            return getDefaultAdView(context);
        }

        // The day difference from Utils must reach the start-date value before a bottom banner is
        // attempted; with a value of 3, a result of 2 falls to the else branch.
        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.BOTTOM_BANNER_start_date)) {
            if ("bottom_banner".equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {
                LinearLayout ll = new LinearLayout(context);
                ll.setGravity(Gravity.CENTER);
                ll.setMinimumHeight(getMinBannerHeight(context, R.dimen.banner_height));
                // setPadding works in pixels, so this is a fixed 10 px top gap whatever the screen
                // density.
                ll.setPadding(0, 10, 0, 0);
                mView = ll;
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadBannerFooter(context, str, loadAdData, ll, onBannerAdsIdLoaded);
            } else if ("banner_large".equalsIgnoreCase(Slave.BOTTOM_BANNER_call_native)) {
                mView = getBannerLarge(context, str);
            }
        } else
            onBannerAdsIdLoaded.onBannerFailToLoad();

        // Every path ends with a non-null view, so callers can always add the result to their
        // layout.
        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Tries BOTTOM_BANNER_providers in order, starting at the position stored in loadAdData, and
     * puts a loaded banner in place of whatever the container holds.
     */
    private void loadBannerFooter(Activity context, String str, LoadAdData loadAdData, ViewGroup ll, OnBannerAdsIdLoaded onBannerAdsIdLoaded) {
        AdsHelper
                .getInstance()
                .getNewBannerFooter(context, str, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        if (ll != null) {
                            ll.removeAllViews();
                            ll.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String msg) {
                        // For example, with two providers: a failure at 0 moves to 1 and retries;
                        // a failure at 1 moves to 2, which reaches the list size, so the caller is
                        // told and the container is hidden. The recursive call below is made on
                        // every failure, including that one.
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler", "NewEngine getNewBannerFooter onAdFailed " + position + " provider name " + ad + " msg " + msg);
                        loadAdData.setPosition(position); // Common for all
                        if (position >= Slave.BOTTOM_BANNER_providers.size()) {
                            onBannerAdsIdLoaded.onBannerFailToLoad();
                            ll.setVisibility(View.GONE);
                        }
                        loadBannerFooter(context, str, loadAdData, ll, onBannerAdsIdLoaded);

                    }
                });
    }

    /**
     * Same flow as getBannerFooter, but there is no listener and no top padding. "top_banner"
     * loads through TOP_BANNER_providers, and "banner_large" hands off to getBannerLarge, which
     * reads the LARGE_BANNER setting instead.
     */
    public View getBannerHeader(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.TOP_BANNER_start_date)) {
            if ("top_banner".equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {
                LinearLayout ll = new LinearLayout(context);
                ll.setGravity(Gravity.CENTER);
                ll.setMinimumHeight(getMinBannerHeight(context, R.dimen.banner_height));
                mView = ll;
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadBannerHeader(context, str, loadAdData, ll);
            } else if ("banner_large".equalsIgnoreCase(Slave.TOP_BANNER_call_native)) {
                mView = getBannerLarge(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Tries TOP_BANNER_providers in order. When the list runs out the container is hidden, and the
     * caller is not told.
     */
    private void loadBannerHeader(Activity context, String str, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewBannerHeader(context, str, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        if (ll != null) {
                            ll.removeAllViews();
                            ll.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler", "NewEngine getNewBannerHeader onAdFailed " + position + " " + ad + " msg " + msg);
                        loadAdData.setPosition(position); // Common for all
                        if (position >= Slave.TOP_BANNER_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }
                        loadBannerHeader(context, str, loadAdData, ll);

                    }
                });
    }

    /**
     * Onboarding large banner. When a banner is pre-cached, it hands that banner out and starts a
     * fresh load for the next call; otherwise it starts a load and returns the empty container at
     * once. When LARGE_BANNER_call_native is not banner_large, a RECTANGLE_BANNER_call_native of
     * "banner_large" routes to getNativeRectangle instead.
     */
    public View getBannerLargeTutorial(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.LARGE_BANNER_start_date)) {
            if (("banner_large".equalsIgnoreCase(Slave.LARGE_BANNER_call_native))
            ) {

                // Both the container and the cached wrapper must exist. The wrapper is only set
                // when a provider other than ApplovinMax_Mediation_Banner loaded.
                if ( (appAdContainerOnboarding != null) && (bannerRactangleCachingOnBoarding != null)) {
                    try {
                        // detach the cached banner from any previous parent before reusing it
                        if (bannerRactangleCachingOnBoarding.getParent() != null) {
                            ((ViewGroup) bannerRactangleCachingOnBoarding.getParent()).removeView(bannerRactangleCachingOnBoarding);
                        }

                        // Order matters here. This call replaces appAdContainerOnboarding with a
                        // new container and starts loading into it, so the next line adds the
                        // cached banner to that new container rather than to the old one.
                        bannerRactangleLoadingTutorial(context, str, true);
                        appAdContainerOnboarding.addView(bannerRactangleCachingOnBoarding);
                        // Clearing the field stops the same view from being handed out twice; the
                        // load started above sets it again once its ad arrives.
                        bannerRactangleCachingOnBoarding = null;
                        return appAdContainerOnboarding;
                    } catch (Exception e) {
                        // If detaching or adding fails, an empty layout is returned instead of a
                        // half-built container.
                        return getDefaultAdView(context);
                    }
                }

                // No cached banner: a new container is built and loaded, and it is returned
                // straight away with its progress placeholder showing.
                bannerRactangleLoadingTutorial(context, str, false);
                return appAdContainerOnboarding;
            } else if ("banner_large".equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {
                Log.d("AHandler", "Test getBannerRectangle2222...");
                mView = getNativeRectangle(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Loads a large tutorial banner into the given container through LARGE_BANNER_providers. A
     * loaded view is wrapped in a BannerRactangleCaching kept in bannerRactangleCachingOnBoarding,
     * unless the provider is ApplovinMax_Mediation_Banner, whose view goes straight into the
     * container.
     */
    private void loadBannerRectangleTutorial(Activity context, String str, LoadAdData loadAdData, ViewGroup ll, boolean fromCache) {
        AdsHelper
                .getInstance()
                .getNewBannerLargeTutorial(context, str, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        // The provider id is looked up by the current position, so it names the
                        // provider that just answered.
                        if (Slave.LARGE_BANNER_providers.get(loadAdData.getPosition()).provider_id.equals("ApplovinMax_Mediation_Banner")) {
                            if (ll != null) {
                                addAdViewInContainer(ll, view);
                            }
                        } else {
                            if (ll != null) {
                                // The wrapper stays both in the field and inside the container's
                                // slot, which is why getBannerLargeTutorial detaches it from its
                                // parent before reusing it.
                                bannerRactangleCachingOnBoarding = new BannerRactangleCaching(context);

                                bannerRactangleCachingOnBoarding.addView(view);
                                addAdViewInContainer(ll, bannerRactangleCachingOnBoarding);
                                // addAdViewInContainer clears the slot before adding, so a second
                                // call with the same wrapper still leaves one copy in the slot.
                                if (!fromCache) {
                                    addAdViewInContainer(ll, bannerRactangleCachingOnBoarding);
                                }
                            }
                        }

                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed " + position + " " + ad + " msg " + msg);
                        loadAdData.setPosition(position); // Common for all

                        // When LARGE_BANNER_providers runs out, the container is hidden; the retry
                        // below still runs.
                        if (position >= Slave.LARGE_BANNER_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }

                        loadBannerRectangleTutorial(context, str, loadAdData, ll, fromCache);

                    }
                });
    }

    /**
     * Large banner for any screen. "banner_large" builds a container sized by banner_large_height
     * and loads through LARGE_BANNER_providers; "top_banner" returns getBannerHeader; other values
     * give an empty layout.
     */
    public View getBannerLarge(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.LARGE_BANNER_start_date)) {
            if ("banner_large".equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {
                LinearLayout ll = new LinearLayout(context);
                ll.setGravity(Gravity.CENTER);
                // The minimum height comes from getMinBannerHeight, which resolves the large-banner
                // dimension on each call (see that method).
                ll.setMinimumHeight(getMinBannerHeight(context, R.dimen.banner_large_height));
                mView = ll;
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadBannerLarge(context, str, loadAdData, ll);
            } else if ("top_banner".equalsIgnoreCase(Slave.LARGE_BANNER_call_native)) {
                mView = getBannerHeader(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Tries LARGE_BANNER_providers in order, replacing the container's content on success and
     * hiding it once the list runs out.
     */
    private void loadBannerLarge(Activity context, String str, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewBannerLarge(context, str, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        if (ll != null) {
                            ll.removeAllViews();
                            ll.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler", "NewEngine getNewBannerLarge onAdFailed " + position + " " + ad + " msg " + msg);
                        loadAdData.setPosition(position); // Common for all

                        if (position >= Slave.LARGE_BANNER_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }

                        loadBannerLarge(context, str, loadAdData, ll);

                    }
                });
    }

    /**
     * Rectangle banner. For "banner_rectangle" it hands out the banner pre-loaded by
     * initCacheBannerRect, or by an earlier call, and starts a fresh load for next time; without a
     * cached banner it starts a load and returns the container at once. "native_medium" routes to
     * getNativeRectangle.
     */
    public View getBannerRectangle(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.RECTANGLE_BANNER_start_date)) {
            if (("banner_rectangle".equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native))
           ) {

                // bannerRactangleCaching stays null when the provider that answered was
                // ApplovinMax_Mediation_Banner_Rect, so that case always takes the load-fresh path
                // below.
                if ( (appAdContainer != null) && (bannerRactangleCaching != null)) {
                    try {
                        // detach the cached banner from any previous parent before reusing it
                        if (bannerRactangleCaching.getParent() != null) {
                            ((ViewGroup) bannerRactangleCaching.getParent()).removeView(bannerRactangleCaching);
                        }

                        // This call replaces appAdContainer with a new container before the cached
                        // banner is added, so the banner and the new load share that container.
                        bannerRactangleLoading(context, str, true);
                        appAdContainer.addView(bannerRactangleCaching);
                        // Clearing the field stops the same view from being handed out twice; the
                        // load just started sets it again when its ad arrives.
                        bannerRactangleCaching = null;
                        return appAdContainer;
                    } catch (Exception e) {
                        return getDefaultAdView(context);
                    }
                }

                // appAdContainer was just reassigned by bannerRactangleLoading, so a fresh
                // container with its progress placeholder is returned.
                bannerRactangleLoading(context, str, false);
                return appAdContainer;
            } else if ("native_medium".equalsIgnoreCase(Slave.RECTANGLE_BANNER_call_native)) {
                Log.d("AHandler", "Test getBannerRectangle2222...");
                mView = getNativeRectangle(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Loads a rectangle banner through RECTANGLE_BANNER_providers. An
     * ApplovinMax_Mediation_Banner_Rect view goes straight into the container; any other view is
     * wrapped, remembered in bannerRactangleCaching and placed in the container's slot.
     */
    private void loadBannerRectangle(Activity context, String str, LoadAdData loadAdData, ViewGroup ll, boolean fromCache) {
        AdsHelper
                .getInstance()
                .getNewBannerRectangle(context, str, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        if (Slave.RECTANGLE_BANNER_providers.get(loadAdData.getPosition()).provider_id.equals("ApplovinMax_Mediation_Banner_Rect")) {
                            if (ll != null) {
                                addAdViewInContainer(ll, view);
                            }
                        } else {
                            if (ll != null) {
                                bannerRactangleCaching = new BannerRactangleCaching(context);

                                bannerRactangleCaching.addView(view);
                                addAdViewInContainer(ll, bannerRactangleCaching);
                                // The slot is cleared before each add, so this second call leaves
                                // one copy of the wrapper in place.
                                if (!fromCache) {
                                    addAdViewInContainer(ll, bannerRactangleCaching);
                                }
                            }
                        }

                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed " + position + " " + ad + " msg " + msg);
                        loadAdData.setPosition(position); // Common for all

                        // When RECTANGLE_BANNER_providers runs out, the container is hidden; the
                        // retry below still runs.
                        if (position >= Slave.RECTANGLE_BANNER_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }

                        loadBannerRectangle(context, str, loadAdData, ll, fromCache);

                    }
                });
    }

    /**
     * Medium native ad sized as a rectangle. It uses the NATIVE_MEDIUM start date and setting:
     * "native_medium" inflates the loader layout and loads into it, "native_large" defers to
     * getNativeLarge, "top_banner" to getBannerHeader, and anything else gives an empty layout.
     */
    public View getNativeRectangle(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.NATIVE_MEDIUM_start_date)) {
            if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);

                // The minimum height goes on the progress placeholder inside the frame, so the
                // space is held while loading. addAdViewInContainer later hides this placeholder
                // and fills the frame's ll_banner_native_layout slot.
                LinearLayout ll = frameLayout.findViewById(R.id.ll_progress_layout);
                ll.setGravity(Gravity.CENTER);
                // getMinNativeHeight keeps the resolved rectangle size for later calls.
                ll.setMinimumHeight(getMinNativeHeight(context, R.dimen.native_rect_height));
                mView = frameLayout;

                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadNativeRectangle(context, loadAdData, frameLayout);

            } else if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getNativeLarge(context, str);
            } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getBannerHeader(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Tries providers through getNewNativeRectangle, counting exhaustion against
     * NATIVE_MEDIUM_providers, and hides the frame once that list runs out.
     */
    private void loadNativeRectangle(Activity context, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewNativeRectangle(context, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        addAdViewInContainer(ll, view);
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler ", "NewEngine getNewNativeRectangle onAdFailed " + position + " " + ad + " msg " + str);
                        loadAdData.setPosition(position); // Common for all
                        if (position >= Slave.NATIVE_MEDIUM_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }
                        loadNativeRectangle(context, loadAdData, ll);

                    }
                });
    }

    /**
     * Large native ad governed by the NATIVE_LARGE start date and setting. "native_large" loads
     * into the inflated loader frame, "native_medium" defers to getNativeMedium, "top_banner" to
     * getBannerHeader.
     */
    public View getNativeLarge(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.NATIVE_LARGE_start_date)) {
            if ("native_large".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
                LinearLayout ll = frameLayout.findViewById(R.id.ll_progress_layout);
                ll.setGravity(Gravity.CENTER);
                // native_large_height is not the id getMinNativeHeight keeps, so it is read from
                // resources on every call.
                ll.setMinimumHeight(getMinNativeHeight(context, R.dimen.native_large_height));
                mView = frameLayout;

                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadNativeLarge(context, loadAdData, frameLayout);

            } else if ("native_medium".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                mView = getNativeMedium(context, str);
            } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_LARGE_call_native)) {
                mView = getBannerHeader(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Tries NATIVE_LARGE_providers in order, placing the ad in the frame's slot and hiding the
     * frame when the list runs out.
     */
    private void loadNativeLarge(Activity context, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewNativeLarge(context, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        Log.d("AHandler ", "NewEngine getNewNativeLarge loadNativeLarge " + ll + "  " + view);
                        addAdViewInContainer(ll, view);
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler ", "NewEngine getNewNativeLarge onAdFailed " + position + " " + ad + " msg " + str + "providers list size  " + Slave.NATIVE_LARGE_providers.size());
                        loadAdData.setPosition(position); // Common for all
                        if (position >= Slave.NATIVE_LARGE_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }
                        loadNativeLarge(context, loadAdData, ll);

                    }
                });
    }

    /**
     * Grid native ad under the NATIVE_MEDIUM start date and setting. Only the purchase check
     * guards this path, so a load is attempted even offline, and the plain LinearLayout gets no
     * minimum height.
     */
    public View getNativeGrid(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context)){
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.NATIVE_MEDIUM_start_date)) {
            if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                LinearLayout ll = new LinearLayout(context);
                ll.setGravity(Gravity.CENTER);
                mView = ll;
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadNativeGrid(context, loadAdData, ll);
            } else if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getNativeLarge(context, str);
            } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getBannerHeader(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * getNativeGrid always passes the layout it created, so the non-null branch is the one taken
     * from there. A loaded view replaces the layout's content, and the layout is hidden once
     * NATIVE_MEDIUM_providers runs out.
     */
    private void loadNativeGrid(Activity context, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewNativeGrid(context, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        if (ll != null) {
                            ll.removeAllViews();
                            ll.addView(view);
                        } else {
                            LinearLayout ll = new LinearLayout(context);
                            ll.setGravity(Gravity.CENTER);
                            ll.removeAllViews();
                            ll.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler ", "NewEngine getNewNativeGrid onAdFailed " + position + " " + ad + " msg " + str);
                        loadAdData.setPosition(position); // Common for all
                        if (position >= Slave.NATIVE_MEDIUM_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }
                        loadNativeGrid(context, loadAdData, ll);

                    }
                });
    }

    /**
     * Medium native ad. It has the same routing as getNativeRectangle, but it is sized by
     * native_medium_height and loads through getNewNativeMedium.
     */
    public View getNativeMedium(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context) || !Utils.isNetworkConnected(context)) {
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.NATIVE_MEDIUM_start_date)) {
            if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);
                LinearLayout ll = frameLayout.findViewById(R.id.ll_progress_layout);
                ll.setGravity(Gravity.CENTER);
                // native_medium_height is resolved from resources on each call; only
                // native_rect_height is kept.
                ll.setMinimumHeight(getMinNativeHeight(context, R.dimen.native_medium_height));
                mView = frameLayout;
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadNativeMedium(context, loadAdData, frameLayout);

            } else if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getNativeLarge(context, str);
            } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getBannerHeader(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Tries providers through getNewNativeMedium, checking exhaustion against
     * NATIVE_MEDIUM_providers, and fills the frame's slot on success.
     */
    private void loadNativeMedium(Activity context, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewNativeMedium(context, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        addAdViewInContainer(ll, view);
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler ", "NewEngine getNewNativeMedium onAdFailed " + position + " " + ad + " msg " + str + "   " + Slave.NATIVE_MEDIUM_providers.size());
                        loadAdData.setPosition(position); // Common for all
                        if (position >= Slave.NATIVE_MEDIUM_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }
                        loadNativeMedium(context, loadAdData, ll);

                    }
                });
    }

    /**
     * Small native ad. It has the same gating and routing as getNativeGrid, with no network check,
     * a plain layout and no minimum height.
     */
    public View getNativeSmall(Activity context, String str) {
        View mView = null;

        if (Slave.hasPurchased(context)){
            return getDefaultAdView(context);
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.NATIVE_MEDIUM_start_date)) {
            if ("native_medium".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                LinearLayout ll = new LinearLayout(context);
                ll.setGravity(Gravity.CENTER);
                mView = ll;
                LoadAdData loadAdData = new LoadAdData();
                loadAdData.setPosition(0);
                loadNativeSmall(context, loadAdData, ll);
            } else if ("native_large".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getNativeLarge(context, str);
            } else if ("top_banner".equalsIgnoreCase(Slave.NATIVE_MEDIUM_call_native)) {
                mView = getBannerHeader(context, str);
            }
        }

        if (mView == null) mView = getDefaultAdView(context);

        return mView;

    }

    /**
     * Loads through getNewNativeSmall but measures exhaustion against NATIVE_MEDIUM_providers, so
     * the retry limit follows the medium list's size.
     */
    private void loadNativeSmall(Activity context, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewNativeSmall(context, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        if (ll != null) {
                            ll.removeAllViews();
                            ll.addView(view);
                        } else {
                            LinearLayout ll = new LinearLayout(context);
                            ll.setGravity(Gravity.CENTER);
                            ll.removeAllViews();
                            ll.addView(view);
                        }
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler ", "NewEngine getNativeSmall onAdFailed " + position + " " + ad + " msg " + str);
                        loadAdData.setPosition(position); // Common for all
                        if (position >= Slave.NATIVE_MEDIUM_providers.size()) {
                            ll.setVisibility(View.GONE);
                        }
                        loadNativeSmall(context, loadAdData, ll);

                    }
                });
    }

    /**
     * Decides whether this launch should cache a launch full ad. The first non-repeat rule whose
     * launch_full equals APP_LAUNCH_COUNT wins; otherwise the count is tested against
     * LAUNCH_REPEAT_FULL_ADS. With rules "3" and "7" and repeat "5": launch 3 caches by rule,
     * launch 10 caches by repeat, and launch 4 caches nothing and reports nothing.
     */
    private void handleLaunchCache(Activity context, String str, OnCacheFullAdLoaded onCacheFullAdLoaded) {
        try {
            PrintLog.print("cacheHandle >>1 " + DataHubConstant.APP_LAUNCH_COUNT);
            if (null != Slave.LAUNCH_NON_REPEAT_COUNT && Slave.LAUNCH_NON_REPEAT_COUNT.size() > 0) {
                for (int j = 0; j < Slave.LAUNCH_NON_REPEAT_COUNT.size(); j++) {
                    int launchFullCount = Utils.getStringtoInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(j).launch_full);
                    PrintLog.print("cacheHandle >>2 launchCount = " + DataHubConstant.APP_LAUNCH_COUNT + " | launchAdsCount = " + launchFullCount);
                    if (DataHubConstant.APP_LAUNCH_COUNT == (launchFullCount)) {
                        PrintLog.print("cacheHandle >>3 " + launchFullCount);
                        cacheLaunchFullAd(context, str, onCacheFullAdLoaded);
                        // Returning here stops the repeat test below, so a launch matched by a
                        // rule caches only once.
                        return;
                    }
                }
            }

            PrintLog.print("cacheHandle >>4 " + Slave.LAUNCH_REPEAT_FULL_ADS);
            if ((null != Slave.LAUNCH_REPEAT_FULL_ADS) && (!Slave.LAUNCH_REPEAT_FULL_ADS.equalsIgnoreCase(""))) {
                // If the repeat value parses to 0, the modulo throws ArithmeticException, which
                // the catch below absorbs, so nothing is cached.
                if ((DataHubConstant.APP_LAUNCH_COUNT % (Utils.getStringtoInt(Slave.LAUNCH_REPEAT_FULL_ADS)) == 0)) {
                    PrintLog.print("cacheHandle >>5 " + Slave.LAUNCH_REPEAT_FULL_ADS);
                    cacheLaunchFullAd(context,str, onCacheFullAdLoaded);
                }
            }
        } catch (Exception e) {
            PrintLog.print("cacheHandle excep ");
        }
    }

    /**
     * Offline devices and purchasers get onCacheFullAdFailed at once. Otherwise caching needs the
     * start date reached and APP_LAUNCH_COUNT strictly above LAUNCH_FULL_ADS_show_after; with
     * show_after "2", launches 1 and 2 report failure and launch 3 proceeds.
     */
    private void cacheLaunchFullAd(Activity context, String str, OnCacheFullAdLoaded onCacheFullAdLoaded) {

        if (!Utils.isNetworkConnected(context) || Slave.hasPurchased(context)) {
            onCacheFullAdLoaded.onCacheFullAdFailed();
            return;
        }

        if (Utils.getDaysDiff(context) >= Utils.getStringtoInt(Slave.LAUNCH_FULL_ADS_start_date)
                && DataHubConstant.APP_LAUNCH_COUNT >
                Utils.getStringtoInt(Slave.LAUNCH_FULL_ADS_show_after)) {
            LoadAdData loadAdData = new LoadAdData();
            loadAdData.setPosition(0);
            loadLaunchCacheFullAds(context, str, loadAdData, onCacheFullAdLoaded);
        } else {
            onCacheFullAdLoaded.onCacheFullAdFailed();
        }
    }

    /**
     * Requests a launch full ad from the provider at the stored position and reports a load to the
     * caller. The caller's listener is also handed to AdsHelper directly as the last argument.
     */
    private void loadLaunchCacheFullAds(Activity context, String str, LoadAdData loadAdData, OnCacheFullAdLoaded onCacheFullAdLoaded) {
        AdsHelper
                .getInstance()
                .getNewLaunchCacheFullPageAd(context, str, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        if (onCacheFullAdLoaded != null) {
                            onCacheFullAdLoaded.onCacheFullAd();
                        }
                        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdLoaded");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String msg) {
                        // Unlike the banner loaders, this handler has no list-size test: each
                        // failure advances the index and requests again.
                        int position = loadAdData.getPosition();
                        position++;
                        loadAdData.setPosition(position);
                        loadLaunchCacheFullAds(context, str, loadAdData, onCacheFullAdLoaded);
                        Log.d("AHandler", "NewEngine loadLaunchCacheFullAds onAdFailed " + position + " " + ad + " msg " + msg);
                    }

                    @Override
                    public void onFullAdClosed() {
                        System.out.println("NewEngine loadLaunchCacheFullAds onFullAdClosed");
                    }
                }, onCacheFullAdLoaded);
    }

    /**
     * Starts onboarding full-ad caching for connected users who have not purchased. The listener
     * argument is accepted here but not passed on or called.
     */
    private void cacheOnBoardingFullAd(Activity context, String str, OnCacheFullAdLoaded onCacheFullAdLoaded) {
        System.out.println("BBB AHandler.onFullAdLoaded111 OnBoarding..." + Slave.hasPurchased(context));
        //Check if advertisment plugin is purchased or not

        if (Utils.isNetworkConnected(context) && !Slave.hasPurchased(context)) {
            LoadAdData loadAdData = new LoadAdData();
            loadAdData.setPosition(0);
            loadOnBoardingCacheFullAds(context,str,loadAdData);
        }

    }

    /**
     * Requests an onboarding full ad at the stored position; each failure advances the index and
     * requests again, and loads and closes are only printed.
     */
    private void loadOnBoardingCacheFullAds(Activity context, String str, LoadAdData loadAdData) {
        AdsHelper
                .getInstance()
                .getNewOnBoardingCacheFullPageAd(context, str, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        System.out.println("BBB AHandler.onFullAdLoaded OnBoarding");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();

                        position++;
                        loadAdData.setPosition(position);
                        loadOnBoardingCacheFullAds(context, str, loadAdData);
                        Log.d("AHandler", "NewEngine loadOnBoardingCacheFullAds onAdFailed  " + position + " " + ad + " msg " + msg);
                    }

                    @Override
                    public void onFullAdClosed() {
                        System.out.println("BBB AHandler.onFullAdClosed OnBoarding");
                    }
                });
    }

    /**
     * Shows a full ad during onboarding. The analytics event is logged before the purchase check,
     * so it is logged for purchasers too. Purchasers, and anyone before SUGGESTED_ADS_start_date,
     * get onFullAdClosed right away, so the caller always continues.
     */
    public void showFullAdsOnLaunchTutorial(Activity activity, String str, AppFullAdsCloseListner appFullAdsCloseListner) {
        AppAnalyticsKt.logGAEvents(activity, EngineAnalyticsConstant.Companion.getONBOARD_FULL_ADS());
        if (Slave.hasPurchased(activity)) {
            appFullAdsCloseListner.onFullAdClosed();
            return;
        }
        if (Utils.getDaysDiff(activity) >= Utils.getStringtoInt(Slave.SUGGESTED_ADS_start_date)) {
            LoadAdData loadAdData = new LoadAdData();
            loadAdData.setPosition(0);
            loadFullAdsOnLaunchTutorial(activity, str, loadAdData, appFullAdsCloseListner);
        } else {
            appFullAdsCloseListner.onFullAdClosed();
        }
    }

    /**
     * Shows an onboarding full ad through the provider at the stored position. The caller hears
     * nothing when an ad loads; it is only told through onCloseFullAd, after the ad closes or once
     * every provider has failed.
     */
    private void loadFullAdsOnLaunchTutorial(Activity context, String str, LoadAdData loadAdData, AppFullAdsCloseListner appFullAdsCloseListner) {

        System.out.println("NewEngine loadFullAdsOnLaunch " + context.getLocalClassName());
        AdsHelper
                .getInstance()
                .showFullAdsOnLaunchTutorial(context, str, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        System.out.println("NewEngine loadFullAdsOnLaunch onBoarding onFullAdLoaded");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();
                        Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onBoarding onAdFailed " + position + " " + ad + " msg " + msg + "   " + Slave.SUGGESTED_ADS_providers.size());
                        // For example, with two suggested providers: a failure at 0 retries at 1,
                        // and a failure at 1 gives 2, which is not below the size, so the caller
                        // is released instead of another request being made.
                        position++;
                        loadAdData.setPosition(position);

                        if (position >= Slave.SUGGESTED_ADS_providers.size()) {
                            onCloseFullAd(context, appFullAdsCloseListner);
                        } else
                            loadFullAdsOnLaunchTutorial(context, str, loadAdData, appFullAdsCloseListner);

                    }

                    @Override
                    public void onFullAdClosed() {
                        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onBoarding onAdClosed. " + appFullAdsCloseListner);
                        onCloseFullAd(context, appFullAdsCloseListner);
                        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onBoarding onAdClosed. 111");
                    }
                });
    }

    /**
     * Shows a launch full ad under the same start-date and show-after tests as cacheLaunchFullAd.
     * Whenever no ad will be tried, the caller's listener is called immediately.
     */
    private void showFullAdsOnLaunch(Activity activity, String str, AppFullAdsCloseListner appFullAdsCloseListner) {
        if (Slave.hasPurchased(activity)) {
            appFullAdsCloseListner.onFullAdClosed();
            return;
        }
        if (Utils.getDaysDiff(activity) >= Utils.getStringtoInt(Slave.LAUNCH_FULL_ADS_start_date)
                && DataHubConstant.APP_LAUNCH_COUNT > Utils.getStringtoInt(Slave.LAUNCH_FULL_ADS_show_after)) {
            LoadAdData loadAdData = new LoadAdData();
            loadAdData.setPosition(0);
            loadFullAdsOnLaunch(activity, str, loadAdData, appFullAdsCloseListner);
        } else {
            appFullAdsCloseListner.onFullAdClosed();
        }
    }

    /**
     * Shows a launch full ad, trying LAUNCH_FULL_ADS_providers in order, and releases the caller
     * through onCloseFullAd once the ad closes or the list runs out.
     */
    private void loadFullAdsOnLaunch(Activity context, String str, LoadAdData loadAdData, AppFullAdsCloseListner appFullAdsCloseListner) {
        System.out.println("NewEngine loadFullAdsOnLaunch " + context.getLocalClassName());
        AdsHelper
                .getInstance()
                .showFullAdsOnLaunch(context, str, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        System.out.println("NewEngine loadFullAdsOnLaunch onFullAdLoaded");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();
                        Log.d("AHandler", "NewEngine loadFullAdsOnLaunch onAdFailed " + position + " " + ad + " msg " + msg + "   " + Slave.LAUNCH_FULL_ADS_providers.size());
                        position++;
                        loadAdData.setPosition(position);

                        // With three providers, the third failure gives position 3, so the caller
                        // is released and no further request is made.
                        if (position >= Slave.LAUNCH_FULL_ADS_providers.size()) {
                            onCloseFullAd(context, appFullAdsCloseListner);
                        } else
                            loadFullAdsOnLaunch(context, str, loadAdData, appFullAdsCloseListner);

                    }

                    @Override
                    public void onFullAdClosed() {
                        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. " + appFullAdsCloseListner);
                        onCloseFullAd(context, appFullAdsCloseListner);
                        Log.d("Listener Error", "NewEngine loadFullAdsOnLaunch onAdClosed. 111");
                    }
                });
    }

    /**
     * Starts navigation full-ad caching for a placement at provider 0. Only purchasers are turned
     * away; there is no network check here.
     */
    private void cacheNavigationFullAd(Activity context, String str) {
        System.out.println("BBB AHandler.onFullAdLoaded111..." + Slave.hasPurchased(context));
        //Check if advertisment plugin is purchased or not
        if(Slave.hasPurchased(context)){
            return;
        }

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        loadNavigationCacheFullAds(context,str,loadAdData);
    }

    /**
     * Requests a navigation full ad at the stored position; each failure advances the index and
     * requests again without a list-size test.
     */
    private void loadNavigationCacheFullAds(Activity context, String str, LoadAdData loadAdData) {
        AdsHelper
                .getInstance()
                .getNewNavCacheFullPageAd(context, str, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        System.out.println("BBB AHandler.onFullAdLoaded");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String msg) {
                        int position = loadAdData.getPosition();
                        position++;
                        loadAdData.setPosition(position);
                        loadNavigationCacheFullAds(context, str, loadAdData);
                        Log.d("AHandler", "NewEngine loadNavigationCacheFullAds onAdFailed " + position + " " + ad + " msg " + msg);
                    }

                    @Override
                    public void onFullAdClosed() {
                        System.out.println("BBB AHandler.onFullAdClosed");
                    }
                });
    }

    /**
     * Full AD Section
     */
    @Deprecated
    public void showFullAds(Activity activity, boolean isForceShow) {
        // Same counting logic as the four-argument showFullAds, using the default ads id as both
        // placement and placement id. The analytics event is sent even when the user has
        // purchased.
        AppAnalyticsKt.logGAEvents(activity, EngineAnalyticsConstant.Companion.getFULL_ADS());
        //Check if advertisment plugin is purchased or not
        if (Slave.hasPurchased(activity)) {
            return;
        }

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        Log.d("AHandler", " NewEngine showFullAds getFullAdsCount " + Utils.getFullAdsCount(activity) + " FULL_ADS_nevigation " + Utils.getStringtoInt(Slave.FULL_ADS_nevigation) + activity.getLocalClassName());
        if (Utils.getDaysDiff(activity) >= Utils.getStringtoInt(Slave.FULL_ADS_start_date)) {
            // The counter is updated with -1 before it is read, on every call made after the start
            // date.
            Utils.setFullAdsCount(activity, -1);
            System.out.println("Full Nav Adder setter >>> " + Utils.getFullAdsCount(activity));

            // A forced show skips both the elapsed-time test and the count test.
            if (isForceShow) {
                loadForceFullAds(activity, EngineAnalyticsConstant.Companion.getADS_DEFAULT_ID(), loadAdData);
            } else {
                if (Utils.isTimeExits(activity) ||
                        Utils.getFullAdsCount(activity) >= Utils.fullAdsNavigationCount(EngineAnalyticsConstant.Companion.getADS_DEFAULT_ID(), EngineAnalyticsConstant.Companion.getADS_DEFAULT_ID())) {
                    // The count is reset before loading, so the counting restarts even if no
                    // provider manages to show an ad.
                    Utils.setFullAdsCount(activity, 0);
                    System.out.println("Full Nav Adder setter >>> 1 " + Utils.getFullAdsCount(activity));
                    loadFullAds(activity, EngineAnalyticsConstant.Companion.getADS_DEFAULT_ID(), loadAdData);
                }
            }


        }
    }



    /**
     * Shows a full ad for a placement when either Utils.isTimeExits is true or the stored count
     * has reached the threshold from Utils.fullAdsNavigationCount for this placement and id. The
     * analytics name joins FULL_ADS, the placement, "_" and the id; placement "home" with id "top"
     * adds "home_top".
     */
    public void showFullAds(Activity activity, String placement, String placementId, boolean isForceShow) {
        AppAnalyticsKt.logGAEvents(activity, EngineAnalyticsConstant.Companion.getFULL_ADS() + placement + "_" + placementId);

        //Check if advertisment plugin is purchased or not
        if (Slave.hasPurchased(activity)) {
            return;
        }

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        Log.d("AHandler", " NewEngine showFullAds getFullAdsCount " + placement + "   " + placementId + Utils.getFullAdsCount(activity) + " FULL_ADS_nevigation " + Utils.getStringtoInt(Slave.FULL_ADS_nevigation) + activity.getLocalClassName());
        // Before FULL_ADS_start_date nothing happens and the counter is left untouched.
        if (Utils.getDaysDiff(activity) >= Utils.getStringtoInt(Slave.FULL_ADS_start_date)) {

            // Every eligible call first updates the stored count with -1; the value read back is
            // then compared with the placement's threshold.
            Utils.setFullAdsCount(activity, -1);

            if (isForceShow) {
                loadForceFullAds(activity, placement, loadAdData);
            } else {
                if (Utils.isTimeExits(activity) || Utils.getFullAdsCount(activity) >= Utils.fullAdsNavigationCount(placement, placementId)) {
                    // Resetting to 0 before the load means the next ad needs the full count again,
                    // whether or not this one is shown.
                    Utils.setFullAdsCount(activity, 0);
                    System.out.println("Full Nav Adder setter >>> 1 " + Utils.getFullAdsCount(activity));
                    loadFullAds(activity, placement, loadAdData);
                }
            }

        }
    }

    /**
     * Shows a full ad without counting. Each failure advances the index and tries again, and the
     * caller is never told of the result.
     */
    private void loadForceFullAds(Activity context, String placement, LoadAdData loadAdData) {
        AdsHelper
                .getInstance()
                .showForcedFullAds(context, placement, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {

                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        loadAdData.setPosition(position);
                        loadForceFullAds(context, placement, loadAdData);
                        Log.d("AHandler", "NewEngine loadForceFullAds onAdFailed " + position + " " + ad + " msg " + str);
                    }

                    @Override
                    public void onFullAdClosed() {

                    }
                });
    }

    /**
     * Shows a full ad for the placement from the stored provider position; each failure advances
     * and requests again. The caller is never notified.
     */
    private void loadFullAds(Activity ac, String placement, LoadAdData loadAdData) {
        AdsHelper
                .getInstance()
                .showFullAds(ac, placement, loadAdData.getPosition(),
                        new AppFullAdsListener() {

                            @Override
                            public void onFullAdLoaded() {
                                Log.d("AHandler", "NewEngine  showFullAds onFullAdLoaded");
                            }

                            @Override
                            public void onFullAdFailed(AdsEnum ad, String str) {
                                int position = loadAdData.getPosition();
                                position++;

                                loadAdData.setPosition(position);
                                loadFullAds(ac, placement, loadAdData);
                                // This log runs after the recursive request, so it prints the
                                // already-advanced position.
                                Log.d("AHandler", "NewEngine  showFullAds onFullAdFailed " + loadAdData.getPosition() + " " + ad.name() + " msg " + str);
                            }

                            @Override
                            public void onFullAdClosed() {
                                Log.d("AHandler", "NewEngine  showFullAds onFullAdClosed");
                            }
                        });
    }


    /**
     * Rewarded Video section
     */

    public void cacheNavigationRewardedAds(Activity activity, OnRewardedLoaded onRewardedLoaded) {
        //Check if advertisment plugin is purchased or not
        if (Slave.hasPurchased(activity)) {
            // Purchasers get no caching and their listener is never called.
            return;
        }

        // Only the exact, case-sensitive string "true" turns rewarded caching on.
        if (Slave.REWARDED_VIDEO_status.equals("true")) {

            LoadAdData loadAdData = new LoadAdData();
            loadAdData.setPosition(0);
            loadNavigationCacheRewardedAds(activity, loadAdData, onRewardedLoaded);
        }
    }

    /**
     * Caches a rewarded ad at the stored position and calls isAdsLoaded once one loads. The
     * listener is used without a null check, so callers must pass one.
     */
    private void loadNavigationCacheRewardedAds(Activity context, LoadAdData loadAdData, OnRewardedLoaded onRewardedLoaded) {

        AdsHelper
                .getInstance()
                .getNewNavCacheRewardedAds(context, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        System.out.println("AHandler.loadNavigationCacheRewardedAds");
                        onRewardedLoaded.isAdsLoaded();
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        loadAdData.setPosition(position);
                        loadNavigationCacheRewardedAds(context, loadAdData, onRewardedLoaded);

                        Log.d("AHandler", "NewEngine loadNavigationCacheRewardedAds onAdFailed " + position + " " + ad + " msg " + str);
                    }

                    @Override
                    public void onFullAdClosed() {
                        System.out.println("AHandler.onFullAdClosed");
                    }
                });
    }

    /**
     * Shows a rewarded ad when enabled; otherwise falls back to a full ad for the same placement,
     * using "REWARDED_FAIL" as the placement id. Purchasers get nothing, and the reward listener
     * is not called in that case.
     */
    public void showRewardedVideoOrFullAds(Activity activity, String placement, boolean isForceShow, OnRewardedEarnedItem onRewardedEarnedItem) {
        //Check if advertisment plugin is purchased or not
        if (Slave.hasPurchased(activity)) {
            return;
        }

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        Log.d("AHandler", " NewEngine showRewardedVideo getAdsCount " + Utils.getRewardedAdsCount(activity) + " REWARDED_VIDEO_nevigation " + Utils.getStringtoInt(Slave.REWARDED_VIDEO_nevigation));

        // Status other than "true", or a day difference below REWARDED_VIDEO_start_date, sends the
        // request through showFullAds, so the full-ad counter and its threshold apply instead, and
        // isForceShow is honoured there.
        if (!Slave.REWARDED_VIDEO_status.equals("true") || Utils.getDaysDiff(activity) < Utils.getStringtoInt(Slave.REWARDED_VIDEO_start_date)) {
            showFullAds(activity, placement, "REWARDED_FAIL", isForceShow);
            return;
        }

        // On the rewarded path isForceShow is ignored; only the rewarded counter, updated with -1
        // and compared with REWARDED_VIDEO_nevigation, decides.
        Utils.setRewardedAdsCount(activity, -1);

        if (Utils.getRewardedAdsCount(activity) >= Utils.getStringtoInt(Slave.REWARDED_VIDEO_nevigation)) {
            Utils.setRewardedAdsCount(activity, 0);
            loadRewardedAds(activity, loadAdData, onRewardedEarnedItem);
        }
    }

    /**
     * Shows a rewarded ad from the stored position and hands onRewardedEarnedItem to AdsHelper
     * directly; each failure advances the index and tries again.
     */
    private void loadRewardedAds(Activity context, LoadAdData loadAdData, OnRewardedEarnedItem onRewardedEarnedItem) {
        AdsHelper
                .getInstance()
                .showRewardedAds(context, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdLoaded");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        loadAdData.setPosition(position);
                        loadRewardedAds(context, loadAdData, onRewardedEarnedItem);
                        Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdFailed " + loadAdData.getPosition() + " " + ad.name() + " msg " + str);
                    }

                    @Override
                    public void onFullAdClosed() {
                        Log.d("AHandler", "NewEngine  loadRewardedAds onFullAdClosed");
                    }
                }, onRewardedEarnedItem);
    }

    /**
     * Launch-time full ad with the same rule order as handleLaunchCache, but it shows instead of
     * caching. The first non-repeat rule whose launch_full equals APP_LAUNCH_COUNT wins, then the
     * repeat divisor; with repeat "3", launch 6 shows an ad. When nothing matches, onFullAdClosed
     * is called at once so the caller always continues.
     */
    public void handle_launch_For_FullAds(Activity activity, String str, AppFullAdsCloseListner appFullAdsCloseListner) {
        PrintLog.print("handle launch trans prompt full ads  " + DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.LAUNCH_REPEAT_FULL_ADS);
        GCMPreferences gcmPreferences = new GCMPreferences(activity);
        // Records which screen made the transition launch call.
        gcmPreferences.setTransLaunchName(activity.getClass().getName());
        if (null != Slave.LAUNCH_NON_REPEAT_COUNT && Slave.LAUNCH_NON_REPEAT_COUNT.size() > 0) {
            for (int j = 0; j < Slave.LAUNCH_NON_REPEAT_COUNT.size(); j++) {
                int launchFullCount = Utils.getStringtoInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(j).launch_full);
                PrintLog.print("handle launch trans fullads  " + DataHubConstant.APP_LAUNCH_COUNT + " " + launchFullCount);
                if (DataHubConstant.APP_LAUNCH_COUNT == (launchFullCount)) {
                    PrintLog.print("handle launch trans fullads non repeat..");
                    showFullAdsOnLaunch(activity, str, appFullAdsCloseListner);
                    return;
                }
            }
        }

        PrintLog.print("handle launch trans prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.LAUNCH_REPEAT_FULL_ADS);
        if ((null != Slave.LAUNCH_REPEAT_FULL_ADS) && (!Slave.LAUNCH_REPEAT_FULL_ADS.equalsIgnoreCase(""))) {
            if ((DataHubConstant.APP_LAUNCH_COUNT % (Utils.getStringtoInt(Slave.LAUNCH_REPEAT_FULL_ADS)) == 0)) {
                PrintLog.print("handle launch trans fullads repeat..");
                showFullAdsOnLaunch(activity, str, appFullAdsCloseListner);
                return;
            }
        }

        appFullAdsCloseListner.onFullAdClosed();
    }

    /**
     * Chooses at most one launch prompt from APP_LAUNCH_COUNT. Non-repeat rules are checked in
     * list order and, within a rule, rate first, then exit, then remove-ads; the first match
     * returns. The context must be an Activity, because it is cast for the rate dialog.
     */
    private void handle_launch_prompt(Context activity, String str) {


        if (null != Slave.LAUNCH_NON_REPEAT_COUNT && Slave.LAUNCH_NON_REPEAT_COUNT.size() > 0) {
            for (int j = 0; j < Slave.LAUNCH_NON_REPEAT_COUNT.size(); j++) {
                int launchRateCount = Utils.getStringtoInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(j).launch_rate);
                int launchCpCount = Utils.getStringtoInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(j).launch_exit);
                int launchFullCount = Utils.getStringtoInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(j).launch_full);
                int removeads = Utils.getStringtoInt(Slave.LAUNCH_NON_REPEAT_COUNT.get(j).launch_removeads);
                PrintLog.print("handle launch count  " + DataHubConstant.APP_LAUNCH_COUNT + " " + launchRateCount + " " + launchCpCount + " " + launchFullCount + " " + removeads);

                // launch_full is read above only for the log; full ads are handled by
                // handle_launch_For_FullAds.
                if (DataHubConstant.APP_LAUNCH_COUNT == (launchRateCount)) {
                    PrintLog.print("handle launch prompt inside 1 rate");
                    if (promptHander == null)
                        promptHander = new PromptHander();
                    promptHander.rateUsDialog(false, (Activity) activity);
                    return;
                } else if (DataHubConstant.APP_LAUNCH_COUNT == (launchCpCount)) {
                    PrintLog.print("handle launch prompt ding check inside 2 cp start");
                    return;
                } else if (DataHubConstant.APP_LAUNCH_COUNT == (removeads)) {
                    PrintLog.print("handle launch prompt inside 4 removeads");
                    showRemoveAdsPrompt(activity, str);
                    return;
                }
            }
        }

        PrintLog.print("handle launch prompt repease " + DataHubConstant.APP_LAUNCH_COUNT + " " + Slave.LAUNCH_REPEAT_FULL_ADS + "  " + Slave.LAUNCH_REPEAT_EXIT +
                "  " + Slave.LAUNCH_REPEAT_RATE);
        // Repeat checks run in the order exit, rate, remove-ads, and the first divisor that fits
        // ends the chain. With exit "2", rate "3" and launch 6, the exit branch wins and only
        // logs, so no rate dialog appears.
        if ((null != Slave.LAUNCH_REPEAT_EXIT) && (!Slave.LAUNCH_REPEAT_EXIT.equalsIgnoreCase(""))
                && (DataHubConstant.APP_LAUNCH_COUNT % (Utils.getStringtoInt(Slave.LAUNCH_REPEAT_EXIT)) == 0)) {
            PrintLog.print("handle launch prompt inside 12 cp exit");
        } else if ((null != Slave.LAUNCH_REPEAT_RATE) && (!Slave.LAUNCH_REPEAT_RATE.equalsIgnoreCase(""))
                && (DataHubConstant.APP_LAUNCH_COUNT % (Utils.getStringtoInt(Slave.LAUNCH_REPEAT_RATE)) == 0)) {
            PrintLog.print("handle launch prompt inside 11 rate");
            if (promptHander == null)
                promptHander = new PromptHander();
            promptHander.rateUsDialog(false, (Activity) activity);
        } else if ((null != Slave.LAUNCH_REPEAT_REMOVEADS) && (!Slave.LAUNCH_REPEAT_REMOVEADS.equalsIgnoreCase(""))
                && (DataHubConstant.APP_LAUNCH_COUNT % (Utils.getStringtoInt(Slave.LAUNCH_REPEAT_REMOVEADS)) == 0)) {
            PrintLog.print("handle launch prompt inside 14 removeads");
            showRemoveAdsPrompt(activity, str);
        }
    }

    /**
     * Passes the destroy signal on to AdsHelper.
     */
    public void onAHandlerDestroy(Context context) {
        AdsHelper.getInstance().onAHandlerDestroy(context);
    }

    /**
     * Acts on a notification click carried in the launching intent's click_type and click_value
     * extras; both must be present. "url" opens the link in a Custom Tab, and "deeplink" maps the
     * value to one of six screens. Any exception is caught and printed.
     */
    private void callingForMapper(Activity activity) {

        Intent intent = activity.getIntent();
        String click_type = intent.getStringExtra("click_type");
        String click_value = intent.getStringExtra("click_value");
        System.out.println("AHandler.callingForMapper " + click_type + " " + click_value );

        if (click_type == null || click_value == null){
            return;
        }

        try {

            if (click_type.equalsIgnoreCase("url")) {
                //chrome
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                // The Custom Tab toolbar uses the app's primary color and includes the default
                // share menu item.
                builder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                builder.addDefaultShareMenuItem();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(activity, Uri.parse(click_value));
            } else if (click_type.equalsIgnoreCase("deeplink")) {

                // Two steps: the string is first mapped to a code from 0 to 5, then the code picks
                // the action. An unknown value leaves -1, which matches no case, so nothing
                // happens.
                int deepLinkScreens = -1;

                switch (click_value) {
                    case "gcm_moreapp":
                        deepLinkScreens = 0;
                        break;

                    case "gcm_rateapp":
                        deepLinkScreens = 1;
                        break;

                    case "gcm_removeads":
                        deepLinkScreens = 2;
                        break;

                    case "gcm_feedback":
                        deepLinkScreens = 3;
                        break;

                    case "gcm_shareapp":
                        deepLinkScreens = 4;
                        break;

                    case "gcm_force_appUpdate":
                        deepLinkScreens = 5;
                        break;
                }

                switch (deepLinkScreens) {
                    case 0:
                        new Utils().moreApps(activity);
                        break;

                    case 1:
                        // A new PromptHander is created here with true as the first argument,
                        // unlike the launch prompts, which pass false.
                        new PromptHander().rateUsDialog(true, activity);
                        break;

                    case 2:
                        showRemoveAdsPrompt(activity, "Home_Mapper");
                        break;

                    case 3:
                        String header = "Please share your valuable feedback.";
                        new Utils().showFeedbackPrompt(activity, header);
                        break;

                    case 4:
                        String shareText = "Share this cool & fast performance app with friends & family";
                        new Utils().showSharePrompt(activity, shareText);
                        break;

                    case 5:
                        new Utils().showAppUpdatePrompt(activity);
                        break;
                }
            }


        } catch (Exception e) {
            System.out.println("AHandler.callingForMapper excep " + e.getMessage());
        }

    }

    /**
     * Keeps the resolved standard banner size for later calls. Any other resource id, such as the
     * large banner, is resolved on each call.
     */
    private int getMinBannerHeight(Context context, int height) {
        // Only R.dimen.banner_height is kept after its first lookup; any other id, such as the
        // large banner height, is resolved on every call. For example, getBannerFooter and
        // getBannerHeader share the kept value, while getBannerLarge reads banner_large_height
        // each time.
        if (height != R.dimen.banner_height) return context.getResources().getDimensionPixelOffset(height);
        if (mMinBannerHeight == -1) {
            mMinBannerHeight = context.getResources().getDimensionPixelOffset(height);
        }
        return mMinBannerHeight;
    }

    /**
     * Keeps the resolved rectangle size for later calls. Any other resource id, such as the large
     * or medium native, is resolved on each call.
     */
    private int getMinNativeHeight(Context context, int height) {
        // Only R.dimen.native_rect_height is kept after its first lookup, in
        // mMinBannerLargeHeight; the native large and medium heights are resolved on every call.
        if (height != R.dimen.native_rect_height) return context.getResources().getDimensionPixelOffset(height);
        if (mMinBannerLargeHeight == -1) {
            mMinBannerLargeHeight = context.getResources().getDimensionPixelOffset(height);
        }
        return mMinBannerLargeHeight;
    }

    /**
     * An empty LinearLayout serves as the non-null placeholder returned whenever no ad is shown.
     */
    private View getDefaultAdView(Context context) {
        return new LinearLayout(context);
    }

    /**
     * Expects the container inflated from native_ads_progress_dialog_ads_loader: it hides the
     * progress placeholder and puts the view in place of the ll_banner_native_layout slot's
     * content. A container without that slot, such as a plain LinearLayout, receives nothing.
     */
    private void addAdViewInContainer(ViewGroup ll, View view) {
        if (ll != null) {
            LinearLayout progressLayout = ll.findViewById(R.id.ll_progress_layout);

            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }

            LinearLayout llBannerNative = ll.findViewById(R.id.ll_banner_native_layout);

            if (llBannerNative != null) {
                llBannerNative.removeAllViews();
                llBannerNative.addView(view);
            }
        }
    }

    /**
     * Releases a full-ad caller. Both the activity and the listener must be non-null, or nothing
     * happens. When the application is an EngineAppApplication, the callback is registered through
     * addAppForegroundStateListener instead of running now; otherwise it runs at once.
     */
    private void onCloseFullAd(Activity activity, AppFullAdsCloseListner appFullAdsCloseListner) {
        Log.d("Listener Error", "Error in onCloseFullAd 0000000000000000    ");
        Log.d("Listener Error", "Error in onCloseFullAd activity = " + activity + ", appFullAdsCloseListner = " + appFullAdsCloseListner);
        if (activity != null && appFullAdsCloseListner != null) {
            if (activity.getApplication() instanceof EngineAppApplication) {
                EngineAppApplication myApp = (EngineAppApplication) activity.getApplication();
                ((EngineAppApplication) myApp).addAppForegroundStateListener(() -> {
                    if ((appFullAdsCloseListner) != null) {
                        appFullAdsCloseListner.onFullAdClosed();
                    }
                });
            } else {
                if (appFullAdsCloseListner != null) {
                    appFullAdsCloseListner.onFullAdClosed();
                }
            }
        }


    }

    /*Game Ads Server Method  - start  */

    public static void openGameUrl(Context context, String str) {

        // Loads the game entry for this placement into Slave's fields first. Fields are only
        // written on a match, so an unmatched placement leaves whatever an earlier call stored.
        getInstance().getGameServicesSlaveValue(str);

         // The toolbar theme defaults to "2". ETC_4 in the form "x#n" can change it: n of "4"
         // takes the theme from FirebaseConfig.getDashBoardType, and n of "1", "2" or "3" is used
         // as is.
         String chromeTheme = "2";

              if (getInstance().isViewTypeGame()) {
                  Log.d("Utils", "Hello openGameUrl hi test  url " + Slave.getGame_ads_responce_view_type_game + " " + Slave.getGame_ads_responce_page_id);
                if (!Slave.getGame_ads_responce_view_type_game.equalsIgnoreCase("")) {

                    if (Slave.getGame_ads_responce_view_type_game.equalsIgnoreCase("open_with_custom_tab")) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                        try {
                            if (null != Slave.ETC_4 && !Slave.ETC_4.equals("") && Slave.ETC_4.length() > 0) {
                                if (Slave.ETC_4.contains("#")) {
                                    // split drops trailing empty parts, so an ETC_4 like "a#"
                                    // yields one element; reading index 1 then throws
                                    // ArrayIndexOutOfBoundsException, the catch absorbs it and the
                                    // theme stays "2".
                                    String dashboardType[] = Slave.ETC_4.split("#");
                                    if (dashboardType[1] != null) {
                                        if (dashboardType[1].equals("4")) {
                                            chromeTheme = FirebaseConfig.getInstance().getDashBoardType();
                                        } else if (dashboardType[1].equals("1") || dashboardType[1].equals("2") || dashboardType[1].equals("3")) {
                                            chromeTheme = dashboardType[1];
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Only theme "1" gets the colorPrimaryDark toolbar; every other theme gets
                        // white.
                        if (chromeTheme.equals("1")) {
                            builder.setToolbarColor(ContextCompat.getColor(context,
                                    R.color.colorPrimaryDark));
                        } else {
                            builder.setToolbarColor(ContextCompat.getColor(context, R.color.white));
                        }
                        CustomTabsIntent customTabsIntent = builder.build();
                        // The Custom Tab opens only when the stored link is non-null and
                        // non-empty.
                        if (null != Slave.game_ads_responce_Link && !Slave.game_ads_responce_Link.equalsIgnoreCase("")) {

                            customTabsIntent.launchUrl(context, Uri.parse(Slave.game_ads_responce_Link));
                        }
                    }


                    // The "open_with_chrome" type hands the link to any app that accepts
                    // ACTION_VIEW for it.
                    if (Slave.getGame_ads_responce_view_type_game.equalsIgnoreCase("open_with_chrome") && null != Slave.game_ads_responce_Link) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Slave.game_ads_responce_Link)));
                    }
                }
            }
    }

    /**
     * True only when the stored show status is "true", ignoring case; null or empty gives false.
     */
    public boolean isGameShow() {
        if (null != Slave.game_ads_responce_show_status
                && !Slave.game_ads_responce_show_status.equalsIgnoreCase("")){
            if (Slave.game_ads_responce_show_status.equalsIgnoreCase("true")){
                return true;
            }
        }
        return false;
    }
    /**
     * This check and the four after it report whether the matching Slave game field is non-null
     * and non-empty; they do not check what the value looks like.
     */
    public boolean is_game_title() {
        if (null != Slave.game_ads_responce_title
                && !Slave.game_ads_responce_title.equalsIgnoreCase("")){
            return true;
        }
        return false;
    }
    public boolean is_game_sub_title() {
        if (null != Slave.game_ads_responce_sub_title
                && !Slave.game_ads_responce_sub_title.equalsIgnoreCase("")){

            return true;
        }
        return false;
    }
    public boolean is_game_icon() {
        if (null != Slave.game_ads_responce_icon
                && !Slave.game_ads_responce_icon.equalsIgnoreCase("")){

            return true;
        }
        return false;
    }
    public boolean is_game_btn_text() {
        if (null != Slave.game_ads_responce_button_text
                && !Slave.game_ads_responce_button_text.equalsIgnoreCase("")){
            return true;
        }
        return false;
    }
    public boolean is_game_click_link(){
        if (null != Slave.game_ads_responce_Link
                && !Slave.game_ads_responce_Link.equalsIgnoreCase("")){
            return true;
        }
        return false;
    }
    /**
     * True when the stored game position name equals the placement, ignoring case; an empty or
     * missing name gives false.
     */
    public boolean is_page_id(String placement) {

        if (null != Slave.getGame_ads_responce_position_name
                && !Slave.getGame_ads_responce_position_name.equalsIgnoreCase("")){

            if (Slave.getGame_ads_responce_position_name.equalsIgnoreCase(placement)){
                return true;
            }
        }
        return false;
    }
    /**
     * The same presence test is used by openGameUrl before it opens anything.
     */
    public boolean isViewTypeGame() {
        if (null != Slave.getGame_ads_responce_view_type_game
                && !Slave.getGame_ads_responce_view_type_game.equalsIgnoreCase("")){
            return true;
        }
        return false;
    }
    /**
     * Returns the game provider list currently held by GameServiceV2ResponseHandler.
     */
    public ArrayList<GameProvidersResponce> getGameServiceResponce() {
        return GameServiceV2ResponseHandler.getInstance().getGameV2FeaturesListResponse();
    }

    /**
     * Copies the fields of the entry whose position_name matches the placement, ignoring case,
     * into Slave's game fields. The loop does not stop at the first match, so when two entries
     * share a placement the later one wins.
     */
    public void getGameServicesSlaveValue(String placement) {

        if (null != getGameServiceResponce()) {
            if (null != getGameServiceResponce() && getGameServiceResponce().size() > 0) {
                for (int i = 0; i < getGameServiceResponce().size(); i++) {

                    if (getGameServiceResponce().get(i).position_name.equalsIgnoreCase(placement)) {
                        PrintLog.print("0555 checking Type Top Bannergameservices "
                    + "0012 game provider ff");
                        Slave.game_ads_responce_show_status = getGameServiceResponce().get(i).show_status;
                        Slave.game_ads_responce_provider = getGameServiceResponce().get(i).provider;
                        Slave.getGame_ads_responce_position_name = getGameServiceResponce().get(i).position_name;
                        Slave.game_ads_responce_title = getGameServiceResponce().get(i).title;
                        Slave.game_ads_responce_sub_title = getGameServiceResponce().get(i).sub_title;
                        Slave.game_ads_responce_icon = getGameServiceResponce().get(i).icon;
                        Slave.game_ads_responce_Link = getGameServiceResponce().get(i).link;
                        Slave.game_ads_responce_button_text = getGameServiceResponce().get(i).button_text;
                        Slave.game_ads_responce_button_bg_color = getGameServiceResponce().get(i).button_bg_color;
                        Slave.game_ads_responce_button_text_color = getGameServiceResponce().get(i).button_text_color;
                        Slave.getGame_ads_responce_view_type_game = getGameServiceResponce().get(i).view_type_game;
                        Slave.getGame_ads_responce_page_id = getGameServiceResponce().get(i).pageid;
                    }
                }
            }
        }
    }
    /*Game Ads Server Method  - end  */

    public  boolean isBillingPage(Context activity) {

        // Decides whether to show the billing page after the splash, and each true answer uses up
        // one of the allowed showings by raising the stored count. With INAPP_SHOW_COUNT "2" and
        // INAPP_SHOW_AFTER_LAUNCH "1", the first two eligible calls return true and the third
        // returns false.
        boolean askUser = true;

        GCMPreferences gcmPreferences = new GCMPreferences(activity);

        int splashAppLaunchCount = gcmPreferences.getAfterSplashCount();


        // Purchasers get false before any counting.
        if (Slave.hasPurchased(activity))
        {
            return false;
        }
        try {
            Log.d("AHandler", "NewEngine After Splash Inapp  " + Slave.INAPP_SHOW_COUNT + " show after  " + Slave.INAPP_SHOW_AFTER_LAUNCH + "  " + DataHubConstant.APP_LAUNCH_COUNT + "  " + splashAppLaunchCount + "  " + Slave.INAPP_SHOW_AFTER_LAUNCH + "  ");
            // All four tests must pass: a positive show count, a launch count at or above
            // show-after, no do-not-show flag, and fewer showings so far than the limit.
            if (!Slave.INAPP_SHOW_COUNT.isEmpty() && (Integer.parseInt(Slave.INAPP_SHOW_COUNT) > 0 ) && ( DataHubConstant.APP_LAUNCH_COUNT >= Integer.parseInt(Slave.INAPP_SHOW_AFTER_LAUNCH))
                    && (!gcmPreferences.isDoNotShow().equals("true")) && splashAppLaunchCount < Integer.parseInt(Slave.INAPP_SHOW_COUNT)) {
                askUser = true;
                gcmPreferences.setAfterSplashCount(splashAppLaunchCount + 1);
            } else {
                askUser = false;
            }

        } catch (Exception p) {
            Log.d("AHandler", "NewEngine After Splash Inapp  " + p.getMessage() );
            askUser = false;
        }
        return askUser;
    }

    /**
     * Hands out after-call campaigns in rotation, using a position stored in DataHubPreference.
     * With three campaigns, successive calls return positions 0, 1, 2, then 0 again. An empty or
     * missing list gives null and leaves the position alone.
     */
    public CdoCampianList getCDOAfterCallScreenData(Context context) {
        if (getCdoAfterCallScreenResponce() != null && !getCdoAfterCallScreenResponce().isEmpty()) {
            DataHubPreference dataHubPreference = new DataHubPreference(context);
            int currentPosition = dataHubPreference.getCdoAftercallPositionCount();
            try {
                System.out.println("AHandler.getCDOAfterCallScreenData >>> Current Size: " + getCdoAfterCallScreenResponce().size());
                // If the list has shrunk below the stored position, this throws; the catch then
                // resets the position and this call returns null.
                CdoCampianList campian = getCdoAfterCallScreenResponce().get(currentPosition);

                // Increment for next time
                if (currentPosition < getCdoAfterCallScreenResponce().size() - 1) {
                    currentPosition++;
                    dataHubPreference.setCdoAftercallPositionCount(currentPosition);
                } else {
                    // Reset to 0 if it's the last item
                    dataHubPreference.setCdoAftercallPositionCount(0);
                }

                System.out.println("AHandler.getCDOAfterCallScreenData >>> Next Position: " + dataHubPreference.getCdoAftercallPositionCount());

                return campian;
            } catch (Exception e) {
                // Stored position out of bounds: start over
                dataHubPreference.setCdoAftercallPositionCount(0);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the campaign list currently held by CdoAfterCallScreenCampianResponseHandler.
     */
    public ArrayList<CdoCampianList> getCdoAfterCallScreenResponce() {
        return CdoAfterCallScreenCampianResponseHandler.getInstance().getCdoAfterCallScreenCampianListResponse();
    }

    /**
     * Container that getBannerRectangle returns; bannerRactangleLoading replaces it on every load,
     * while earlier containers keep receiving their own loads.
     */
    private FrameLayout appAdContainer;
    /**
     * Wrapper holding a loaded rectangle banner, ready to be handed out once. The load callbacks
     * set it and getBannerRectangle clears it after use.
     */
    private BannerRactangleCaching bannerRactangleCaching;

    /**
     * Pre-loads the rectangle banner at splash time into a new loader container kept in
     * appAdContainer, so the first getBannerRectangle call can use it.
     */
    private void initCacheBannerRect(Activity activity, String placement) {

        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);

        LinearLayout ll = frameLayout.findViewById(R.id.ll_progress_layout);
        ll.setGravity(Gravity.CENTER);
        ll.setMinimumHeight(getMinNativeHeight(activity, R.dimen.native_rect_height));
        appAdContainer = frameLayout;

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        cacheBannerRectangle(activity,placement,loadAdData,appAdContainer);
    }

    /**
     * Onboarding counterparts of appAdContainer and bannerRactangleCaching, used by
     * getBannerLargeTutorial.
     */
    private FrameLayout appAdContainerOnboarding;
    private BannerRactangleCaching bannerRactangleCachingOnBoarding;

    /**
     * Pre-loads the onboarding large banner at splash time into a container kept in
     * appAdContainerOnboarding.
     */
    private void initCacheBannerRectOnBoarding(Activity activity, String placement) {

        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);

        LinearLayout ll = frameLayout.findViewById(R.id.ll_progress_layout);
        ll.setGravity(Gravity.CENTER);
        ll.setMinimumHeight(getMinNativeHeight(activity, R.dimen.native_rect_height));
        appAdContainerOnboarding = frameLayout;

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        cacheBannerRectangleOnBoarding(activity,placement,loadAdData,appAdContainerOnboarding);
    }

    /**
     * Caching load for the rectangle banner. A loaded view other than
     * ApplovinMax_Mediation_Banner_Rect is wrapped and put directly in the container, in place of
     * its progress placeholder, and not in the slot. An ApplovinMax_Mediation_Banner_Rect view is
     * not kept, so bannerRactangleCaching stays null.
     */
    private void cacheBannerRectangle(Activity context, String str, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewBannerRectangle(context, str, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        if (!Slave.RECTANGLE_BANNER_providers.get(loadAdData.getPosition()).provider_id.equals("ApplovinMax_Mediation_Banner_Rect")) {
                            bannerRactangleCaching = new BannerRactangleCaching(context);

                            bannerRactangleCaching.removeAllViews();
                            bannerRactangleCaching.addView(view);

                            ll.removeAllViews();
                            ll.addView(bannerRactangleCaching);
                        }
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String msg) {
                        // Nothing is hidden or reported when the provider list runs out; each
                        // failure advances the index and requests again.
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed " + position + " " + ad + " msg " + msg);
                        loadAdData.setPosition(position); // Common for all

                        if (position >= Slave.RECTANGLE_BANNER_providers.size()) {
                        }

                        cacheBannerRectangle(context, str, loadAdData, ll);

                    }
                });
    }

    /**
     * Onboarding caching load through getNewBannerLargeTutorial. Any provider other than
     * ApplovinMax_Mediation_Banner fills bannerRactangleCachingOnBoarding and replaces the
     * container's content.
     */
    private void cacheBannerRectangleOnBoarding(Activity context, String str, LoadAdData loadAdData, ViewGroup ll) {
        AdsHelper
                .getInstance()
                .getNewBannerLargeTutorial(context, str, loadAdData.getPosition(), new AppAdsListener() {
                    @Override
                    public void onAdLoaded(View view) {
                        // Provider ids are read from the LARGE_BANNER list, which the
                        // large-tutorial request walks by the same position.
                        if (!Slave.LARGE_BANNER_providers.get(loadAdData.getPosition()).provider_id.equals("ApplovinMax_Mediation_Banner")) {
                            bannerRactangleCachingOnBoarding = new BannerRactangleCaching(context);

                            bannerRactangleCachingOnBoarding.removeAllViews();
                            bannerRactangleCachingOnBoarding.addView(view);

                            ll.removeAllViews();
                            ll.addView(bannerRactangleCachingOnBoarding);
                        }
                    }

                    @Override
                    public void onAdFailed(AdsEnum ad, String msg) {
                        // Each failure advances the index and requests again; the size test below
                        // has nothing in its body.
                        int position = loadAdData.getPosition();
                        position++;
                        Log.d("AHandler", "NewEngine getNewBannerRectangle onAdFailed " + position + " " + ad + " msg " + msg);
                        loadAdData.setPosition(position); // Common for all

                        if (position >= Slave.RECTANGLE_BANNER_providers.size()) {
                        }

                        cacheBannerRectangleOnBoarding(context, str, loadAdData, ll);

                    }
                });
    }

    /**
     * Builds a new loader container, stores it as appAdContainer and loads into it. Because the
     * callback keeps its own container reference, a container handed out earlier keeps its own
     * content.
     */
    private void bannerRactangleLoading(Activity context, String str, boolean fromCache) {
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);

        LinearLayout ll = frameLayout.findViewById(R.id.ll_progress_layout);
        ll.setGravity(Gravity.CENTER);
        ll.setMinimumHeight(getMinNativeHeight(context, R.dimen.native_rect_height));
        appAdContainer = frameLayout;

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        loadBannerRectangle(context, str, loadAdData, appAdContainer, fromCache);
    }

    /**
     * Onboarding version of bannerRactangleLoading, which replaces appAdContainerOnboarding and
     * loads through loadBannerRectangleTutorial.
     */
    private void bannerRactangleLoadingTutorial(Activity context, String str, boolean fromCache) {
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.native_ads_progress_dialog_ads_loader, null, false);

        LinearLayout ll = frameLayout.findViewById(R.id.ll_progress_layout);
        ll.setGravity(Gravity.CENTER);
        ll.setMinimumHeight(getMinNativeHeight(context, R.dimen.native_rect_height));
        appAdContainerOnboarding = frameLayout;

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        loadBannerRectangleTutorial(context, str, loadAdData, appAdContainerOnboarding, fromCache);
    }

    /**
     * Open Ads and caching
     */

    private void initCacheOpenAds(Activity context) {
        // Starts caching an app-open ad from provider 0 for users who have not purchased; there is
        // no network check here.
        if (Slave.hasPurchased(context)){
            return;
        }

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        loadCacheOpenAds(context, loadAdData);
    }

    /**
     * Requests an app-open ad for the cache at the stored position; each failure advances the
     * index and requests again.
     */
    private void loadCacheOpenAds(Activity context, LoadAdData loadAdData) {

        AdsHelper
                .getInstance()
                .getAppOpenAdsCache(context, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        System.out.println("AHandler.loadNavigationCacheOpenAds");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        loadAdData.setPosition(position);
                        loadCacheOpenAds(context, loadAdData);

                        Log.d("AHandler", "NewEngine loadNavigationCacheOpenAds onAdFailed " + position + " " + ad + " msg " + str);
                    }

                    @Override
                    public void onFullAdClosed() {
                        System.out.println("AHandler.onFullAdClosed");
                    }
                });
    }

    /**
     * Shows an app-open ad when counting allows. Purchasers and calls before
     * APP_OPEN_ADS_start_date return without calling the listener. Otherwise the stored count is
     * updated with -1 and compared with APP_OPEN_ADS_nevigation; on reaching it the count is reset
     * to 0 and a load starts. v2CallOnExitPrompt also resets this count.
     */
    public void showAppOpenAds(Activity activity, AppFullAdsListener appFullAdsListener) {
        //Check if advertisment plugin is purchased or not
        if (Slave.hasPurchased(activity)) {
            return;
        }

        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        Log.d("AHandler", " NewEngine showAppOpenAds getAdsCount " + Utils.getOpenAdsCount_start(activity) + " APP_OPEN_ADS_nevigation " + Utils.getStringtoInt(Slave.APP_OPEN_ADS_nevigation));

        if (Utils.getDaysDiff(activity) >= Utils.getStringtoInt(Slave.APP_OPEN_ADS_start_date)) {
            Utils.setOpenAdsCount_start(activity, -1);
            if (Utils.getOpenAdsCount_start(activity) >= Utils.getStringtoInt(Slave.APP_OPEN_ADS_nevigation)) {
                Utils.setOpenAdsCount_start(activity, 0);
                loadAppOpenAds(activity, loadAdData, appFullAdsListener);
            }
        }
    }

    /**
     * Shows an app-open ad from the stored position and passes each event on to the caller's
     * listener when it is non-null.
     */
    private void loadAppOpenAds(Activity context, LoadAdData loadAdData, AppFullAdsListener appFullAdsListener) {
        AdsHelper
                .getInstance()
                .showAppOpenAds(context, loadAdData.getPosition(), new AppFullAdsListener() {

                    @Override
                    public void onFullAdLoaded() {
                        if (appFullAdsListener != null) {
                            appFullAdsListener.onFullAdLoaded();
                        }
                        Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdLoaded");
                    }

                    @Override
                    public void onFullAdFailed(AdsEnum ad, String str) {
                        int position = loadAdData.getPosition();
                        position++;
                        loadAdData.setPosition(position);
                        // The retry is requested before the caller is told of the failure, so a
                        // caller can receive one onFullAdFailed per failed provider, followed
                        // later by a load or close from a provider further down the list.
                        loadAppOpenAds(context, loadAdData, appFullAdsListener);
                        if (appFullAdsListener != null) {
                            appFullAdsListener.onFullAdFailed(ad, str);
                        }
                        Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdFailed " + loadAdData.getPosition() + " " + ad.name() + " msg " + str);
                    }

                    @Override
                    public void onFullAdClosed() {
                        if (appFullAdsListener != null) {
                            appFullAdsListener.onFullAdClosed();
                        }
                        Log.d("AHandler", "NewEngine  loadAppOpenAds onFullAdClosed");
                    }
                });
    }

}
