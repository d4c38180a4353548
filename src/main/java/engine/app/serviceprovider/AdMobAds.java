/*
 * Wraps the Google Mobile Ads SDK behind one shared instance that loads banner views and
 * interstitial ads and reports results to the engine's AppAdsListener and AppFullAdsListener
 * callbacks. Banners are built fresh on each call and handed back through AdMobAdsListener once
 * they load. Interstitials are preloaded into one of two fields, mInterstitial or
 * mInterstitialOnBoarding, and later shown from there by the matching show method. Each show
 * method clears its field once the ad is displayed and, unless called from the splash flow, starts
 * a silent reload so the next show has an ad ready. The remote-config pair walks a list of ad unit
 * ids in order, moving to the next id whenever a load fails.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.enginev4.AdsEnum;
import engine.app.enginev4.LoadAdData;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsListener;
import engine.app.utils.EngineConstant;

import java.util.ArrayList;

public class AdMobAds {

    /**
     * Interstitial preloaded by admob_InitFullAds or admob_InitFullAdsRemoteConfig and consumed by
     * admob_showFullAds or admob_showFullAdsRemoteConfig. Both pairs share this one slot, so a
     * load through either path replaces whatever the other left here.
     */
    private InterstitialAd mInterstitial;
    /**
     * Separate slot for the onboarding flow, so onboarding loads and shows never overwrite or
     * consume the main interstitial.
     */
    private InterstitialAd mInterstitialOnBoarding;
    private static AdMobAds instance;

    private final String mTag = "AdMobAds";
    private static final String AD_UNIT_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
    private static final String AD_UNIT_ID_INTERSTITIAL =  "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Lazily creates the single instance with double-checked locking. Only the first caller's
     * activity is used to initialize the SDK; the argument is ignored on every later call.
     */
    public static AdMobAds getAdmobOBJ(Activity contexts) {
        if (instance == null) {
            synchronized (AdMobAds.class) {
                if (instance == null) {
                    instance = new AdMobAds(contexts);
                }
            }
        }
        return instance;
    }

    /**
     * Starts SDK initialization once, when the singleton is built. The completion callback does
     * nothing, and no load method waits for it.
     */
    private AdMobAds(Activity contexts) {
        // initialize AdMob
        MobileAds.initialize(contexts, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Builds a new medium-rectangle AdView for the trimmed id and starts loading it. The view
     * reaches the caller only through AppAdsListener.onAdLoaded after the SDK reports success,
     * never as a return value. A null or empty id fails at once without touching the SDK.
     */
    public void admob_GetBannerRectangleAds(Context context, String isFrom, String id, AppAdsListener mAppAdsListener) {
        if (id == null || id.equals("")) {
            mAppAdsListener.onAdFailed(AdsEnum.ADS_ADMOB, "Banner Rectangle Id null");
            return;
        }
        String bannerRectangleId = id.trim();
        Log.d(mTag, "admob_GetBannerRectangleAds: " + bannerRectangleId);
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(bannerRectangleId);
        mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The test-device configuration is set globally before each request, so it also applies to
        // any load made afterwards.
        MobileAds.setRequestConfiguration(EngineConstant.addTestDeviceForAdMob());

        // AdMobAdsListener's constructor throws when the view or listener is null. Catching it
        // here turns that into an ordinary onAdFailed callback instead of an uncaught exception.
        try {
            mAdView.setAdListener(new AdMobAdsListener(context, mAdView, isFrom, mAppAdsListener));
            mAdView.loadAd(adRequest);
        } catch (Exception e) {
            mAppAdsListener.onAdFailed(AdsEnum.ADS_ADMOB, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Same as admob_GetBannerRectangleAds for the other banner sizes (footer, header, large).
     */
    public void admob_GetBannerAds(Context context, String isFrom, String id, AdSize adSize, AppAdsListener mAppAdsListener) {
        if (id == null || id.equals("")) {
            mAppAdsListener.onAdFailed(AdsEnum.ADS_ADMOB, "Banner Id null");
            return;
        }
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId(id.trim());
        mAdView.setAdSize(adSize);
        MobileAds.setRequestConfiguration(EngineConstant.addTestDeviceForAdMob());
        // Same guard as the rectangle path, but the caught exception is reported without printing
        // its stack trace.
        try {
            mAdView.setAdListener(new AdMobAdsListener(context, mAdView, isFrom, mAppAdsListener));
            mAdView.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            mAppAdsListener.onAdFailed(AdsEnum.ADS_ADMOB, e.getMessage());
        }
    }

    /**
     * Preloads an interstitial into mInterstitial. With isFromCache true the caller hears back
     * through onFullAdLoaded or onFullAdFailed. With false the load is silent, which is how the
     * show methods refill the slot without a second callback reaching a listener that already got
     * onFullAdClosed or onFullAdFailed.
     */
    public void admob_InitFullAds(Context context, String isFrom, String id, final AppFullAdsListener mAppFullAdsListener, boolean isFromCache) {
        if (id == null || id.equals("")) {
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "Init FullAds Id null");
            return;
        }
        String fullAdId = id.trim();
        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.setRequestConfiguration(EngineConstant.addTestDeviceForAdMob());
        InterstitialAd.load(context, fullAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // The request event is logged only after a successful load, named as isFrom
                // followed by the FULL_ADS and REQUEST constants.
                AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getFULL_ADS()+EngineAnalyticsConstant.Companion.getREQUEST());
                mInterstitial = interstitialAd;
                if (isFromCache) {
                    mAppFullAdsListener.onFullAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getFULL_ADS()+EngineAnalyticsConstant.Companion.getFAILED()+loadAdError.getMessage());
                // Clearing the slot makes a later admob_showFullAds take its no-ad branch instead
                // of showing an old ad.
                mInterstitial = null;
                if (isFromCache) {
                    mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, loadAdError.getMessage());
                }
                // The numeric error code is logged here, while the analytics event above carries
                // the error message.
                Log.d(mTag, "onAdFailedToLoad: " + loadAdError.getCode());
            }
        });
    }


    /**
     * Same load flow as admob_InitFullAds, but it fills mInterstitialOnBoarding and logs under the
     * onboarding event prefix, so the two preloaded ads are tracked and consumed independently.
     */
    public void admob_InitFullAdsOnBoarding(Context context, String isFrom, String id, final AppFullAdsListener mAppFullAdsListener, boolean isFromCache) {
        if (id == null || id.equals("")) {
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "Init FullAds Id null");
            return;
        }
        String fullAdId = id.trim();
        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.setRequestConfiguration(EngineConstant.addTestDeviceForAdMob());
        InterstitialAd.load(context, fullAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getONBOARD_FULL_ADS()+EngineAnalyticsConstant.Companion.getREQUEST());
                mInterstitialOnBoarding = interstitialAd;
                if (isFromCache) {
                    mAppFullAdsListener.onFullAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getONBOARD_FULL_ADS()+EngineAnalyticsConstant.Companion.getFAILED()+loadAdError.getMessage());
                mInterstitialOnBoarding = null;
                if (isFromCache) {
                    mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, loadAdError.getMessage());
                }
                Log.d(mTag, "onAdFailedToLoad: " + loadAdError.getCode());
            }
        });
    }


    /**
     * Shows the preloaded mInterstitial if one is ready and otherwise reports failure at once. The
     * caller learns how the ad ended through onFullAdClosed after dismissal or onFullAdFailed on a
     * failure. Passing isFromSplash as true suppresses every follow-up reload.
     */
    public void admob_showFullAds(Activity context, String isFrom, String id, final AppFullAdsListener mAppFullAdsListener, boolean isFromSplash) {
        // A null Activity is rejected up front because show() needs one to display the ad.
        if (context == null || id == null || id.equals("")) {
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "FullAds Id null");
            return;
        }
        String finalId = id.trim();
        if (mInterstitial != null) {
            Log.d(mTag, "admob_showFullAds: " + mInterstitial + " " + finalId);
            // Callbacks are attached on each show, so they capture this call's listener, isFrom
            // and id for the reload they trigger.
            mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getFULL_ADS()+EngineAnalyticsConstant.Companion.getFAILED()+adError.getMessage());
                    mInterstitial = null;
                    if (!isFromSplash) {
                        // The reload starts before the failure is reported and passes isFromCache
                        // false, so it never calls back into this listener.
                        admob_InitFullAds(context, isFrom, finalId, mAppFullAdsListener, false);
                    }
                    mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, adError.getMessage());
                    Log.d(mTag, "onAdFailedToShowFullScreenContent: " + adError.getCode());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    // Cleared as soon as the ad is on screen, because an interstitial object can
                    // be shown only once. Any show call made meanwhile falls into the no-ad
                    // branch.
                    mInterstitial = null;
                    Log.d(mTag, "onAdShowedFullScreenContent: ");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    // The close is reported first so the app can move on, then a fresh ad is
                    // requested for the next show.
                    mAppFullAdsListener.onFullAdClosed();
                    if (!isFromSplash) {
                        admob_InitFullAds(context, isFrom, finalId, mAppFullAdsListener, false);
                    }
                }

                @Override
                public void onAdImpression() {
                    AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getFULL_ADS()+EngineAnalyticsConstant.Companion.getIMPRESSION());
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getFULL_ADS()+EngineAnalyticsConstant.Companion.getCLICK());
                }
            });
            // Show is called only after the callback is set, so every display event from this ad
            // reaches the handlers above.
            mInterstitial.show(context);
        } else {
            // With no ready ad, one is still requested for next time (except on splash), and this
            // show fails immediately.
            if (!isFromSplash) {
                admob_InitFullAds(context, isFrom, finalId, mAppFullAdsListener, false);
            }
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "Admob Interstitial null");
        }
    }

    /**
     * Onboarding counterpart of admob_showFullAds: it reads, clears and reloads
     * mInterstitialOnBoarding through admob_InitFullAdsOnBoarding and uses the onboarding event
     * names.
     */
    public void admob_showFullAdsOnBoarding(Activity context, String isFrom, String id, final AppFullAdsListener mAppFullAdsListener, boolean isFromSplash) {
        if (context == null || id == null || id.equals("")) {
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "FullAds Id null");
            return;
        }
        String finalId = id.trim();
        if (mInterstitialOnBoarding != null) {
            Log.d(mTag, "admob_showFullAds: " + mInterstitialOnBoarding + " " + finalId);
            mInterstitialOnBoarding.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getONBOARD_FULL_ADS()+EngineAnalyticsConstant.Companion.getFAILED()+adError.getMessage());
                    mInterstitialOnBoarding = null;
                    if (!isFromSplash) {
                        admob_InitFullAdsOnBoarding(context, isFrom, finalId, mAppFullAdsListener, false);
                    }
                    mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, adError.getMessage());
                    Log.d(mTag, "onAdFailedToShowFullScreenContent: " + adError.getCode());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    mInterstitialOnBoarding = null;
                    Log.d(mTag, "onAdShowedFullScreenContent: ");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mAppFullAdsListener.onFullAdClosed();
                    if (!isFromSplash) {
                        admob_InitFullAdsOnBoarding(context, isFrom, finalId, mAppFullAdsListener, false);
                    }
                }

                @Override
                public void onAdImpression() {
                    AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getONBOARD_FULL_ADS()+EngineAnalyticsConstant.Companion.getIMPRESSION());
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getONBOARD_FULL_ADS()+EngineAnalyticsConstant.Companion.getCLICK());
                }
            });
            mInterstitialOnBoarding.show(context);
        } else {
            if (!isFromSplash) {
                admob_InitFullAdsOnBoarding(context, isFrom, finalId, mAppFullAdsListener, false);
            }
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "Admob Interstitial null");
        }
    }

    //************************************************************ Remote Config ************************************************************

    public void admob_InitFullAdsRemoteConfig(final Context context, final ArrayList<String> listId, final LoadAdData loadAdData, final AppFullAdsListener mAppFullAdsListener, boolean isFromCache) {
        // Waterfall loader that tries the id at loadAdData's position and, on failure, advances
        // that shared position and recurses. For three ids where the first two fail, positions go
        // 0, 1, 2, and only the failure at 2 reaches the listener, and only when isFromCache is
        // true. A successful load leaves the position at the id that worked, so a later call with
        // the same LoadAdData starts there.
        if (listId.size() <= 0) {
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "FUll ads list is empty");
            return;
        }
        final int pos = loadAdData.getPosition();
        String id = listId.get(pos);
        // An empty id at the current position ends the waterfall at once; later ids in the list
        // are not tried.
        if (id == null || id.equals("")) {
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "Init FullAds Id null");
            return;
        }

        String fullAdId = id.trim();
        AdRequest adRequest = new AdRequest.Builder().build();
        MobileAds.setRequestConfiguration(EngineConstant.addTestDeviceForAdMob());
        InterstitialAd.load(context, fullAdId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // This path fills the same slot as admob_InitFullAds but logs no analytics events.
                mInterstitial = interstitialAd;
                if (isFromCache) {
                    mAppFullAdsListener.onFullAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mInterstitial = null;
                // stop after the last id in the list has failed
                if (pos >= (listId.size() - 1)) {
                    if (isFromCache) {
                        mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, loadAdError.getMessage());
                    }
                } else {
                    // The position is written back into the shared LoadAdData before recursing, so
                    // the next attempt reads pos + 1 through getPosition.
                    loadAdData.setPosition(pos + 1);
                    admob_InitFullAdsRemoteConfig(context, listId, loadAdData, mAppFullAdsListener, isFromCache);
                }
                // On the retry branch this log line runs after the recursive call has already
                // issued the next request.
                Log.d(mTag, "onAdFailedToLoad: " + loadAdError.getCode());
            }
        });
    }


    /**
     * Shows mInterstitial like admob_showFullAds, but every reload restarts the waterfall from the
     * first id, because each call builds a fresh LoadAdData at position 0. The first id is trimmed
     * only for the log line, and this path logs no impression or click events.
     */
    public void admob_showFullAdsRemoteConfig(final Activity context, final ArrayList<String> listId, final AppFullAdsListener mAppFullAdsListener, final boolean isFromSplash) {
        if (context == null || listId == null || listId.size() <= 0) {
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "FullAds Id null");
            return;
        }
        LoadAdData loadAdData = new LoadAdData();
        loadAdData.setPosition(0);
        final String id = listId.get(0);

        final String finalId = id.trim();
        if (mInterstitial != null) {
            Log.d(mTag, "admob_showFullAds: " + mInterstitial + " " + listId + "  " + finalId);
            mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // The slot is cleared before the reload starts, so the waterfall's next
                    // successful load can refill it.
                    mInterstitial = null;
                    if (!isFromSplash) {
                        admob_InitFullAdsRemoteConfig(context, listId, loadAdData, mAppFullAdsListener, false);
                    }
                    mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, adError.getMessage());
                    Log.d(mTag, "onAdFailedToShowFullScreenContent: " + adError.getCode());
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    mInterstitial = null;
                    Log.d(mTag, "onAdShowedFullScreenContent: ");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    mAppFullAdsListener.onFullAdClosed();
                    if (!isFromSplash) {
                        // Dismissal reloads from position 0 through the same LoadAdData the
                        // failure handler uses, since both callbacks capture it from this call.
                        admob_InitFullAdsRemoteConfig(context, listId, loadAdData, mAppFullAdsListener, false);
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }
            });
            mInterstitial.show(context);
        } else {
            if (!isFromSplash) {
                // Without a ready ad, the waterfall starts for the next show (except on splash)
                // and this call fails at once.
                admob_InitFullAdsRemoteConfig(context, listId, loadAdData, mAppFullAdsListener, false);
            }
            mAppFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "Admob Interstitial null");
        }
    }

}
