package engine.app.enginev4;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnCacheFullAdLoaded;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.AdsProviders;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.AdMobAds;
import engine.app.serviceprovider.AdMobRewardedAds;
import engine.app.serviceprovider.AppLovinMaxAdsProvider;
import engine.app.serviceprovider.ApplovinAppOpenAds;

import java.util.ArrayList;

/**
 * Hands each slot's request to the provider at the given position of the slot's provider list
 * (Slave.*_providers): ids starting with "Admob" go to the AdMob wrappers, ids starting with
 * "Applovin" to the AppLovin ones. Past the end of the list it returns without calling back; only
 * the launch cache then reports onCacheFullAdFailed.
 */
public class AdsHelper {
    private static AdsHelper instance;
    private AppOpenAd appOpenAd;

    public static AdsHelper getInstance() {
        if (instance == null) {
            synchronized (AdsHelper.class) {
                if (instance == null) {
                    instance = new AdsHelper();
                }
            }
        }
        return instance;
    }

    private static AdsProviders provider(ArrayList<AdsProviders> providers, int position) {
        return position < providers.size() ? providers.get(position) : null;
    }

    private static boolean isAdmob(AdsProviders p) {
        return p.provider_id != null && p.provider_id.startsWith("Admob");
    }

    private static boolean isApplovin(AdsProviders p) {
        return p.provider_id != null && p.provider_id.startsWith("Applovin");
    }

    private void banner(Activity activity, String isFrom, ArrayList<AdsProviders> providers, int position, AdSize size, AppAdsListener listener) {
        AdsProviders p = provider(providers, position);
        if (p == null) {
            return;
        }
        if (isAdmob(p)) {
            if (size == AdSize.MEDIUM_RECTANGLE) {
                AdMobAds.getAdmobOBJ(activity).admob_GetBannerRectangleAds(activity, isFrom, p.ad_id, listener);
            } else {
                AdMobAds.getAdmobOBJ(activity).admob_GetBannerAds(activity, isFrom, p.ad_id, size, listener);
            }
        } else if (isApplovin(p)) {
            AppLovinMaxAdsProvider max = AppLovinMaxAdsProvider.getAppLovinObject(activity);
            if (size == AdSize.MEDIUM_RECTANGLE) {
                max.getAppLovinMaxBannerRect(activity, p.ad_id, listener);
            } else {
                max.getAppLovinMaxBanner(activity, p.ad_id, listener);
            }
        } else {
            listener.onAdFailed(AdsEnum.ADS_ADMOB, "Unknown provider " + p.provider_id);
        }
    }

    public void getNewBannerFooter(Activity activity, String isFrom, int position, AppAdsListener listener) {
        banner(activity, isFrom, Slave.BOTTOM_BANNER_providers, position, AdSize.BANNER, listener);
    }

    public void getNewBannerHeader(Activity activity, String isFrom, int position, AppAdsListener listener) {
        banner(activity, isFrom, Slave.TOP_BANNER_providers, position, AdSize.BANNER, listener);
    }

    public void getNewBannerLarge(Activity activity, String isFrom, int position, AppAdsListener listener) {
        banner(activity, isFrom, Slave.LARGE_BANNER_providers, position, AdSize.LARGE_BANNER, listener);
    }

    public void getNewBannerLargeTutorial(Activity activity, String isFrom, int position, AppAdsListener listener) {
        banner(activity, isFrom, Slave.LARGE_BANNER_providers, position, AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void getNewBannerRectangle(Activity activity, String isFrom, int position, AppAdsListener listener) {
        banner(activity, isFrom, Slave.RECTANGLE_BANNER_providers, position, AdSize.MEDIUM_RECTANGLE, listener);
    }

    /** AdMob natives are served by the AdMob wrapper's medium rectangle. */
    public void getNewNativeRectangle(Activity activity, int position, AppAdsListener listener) {
        banner(activity, "NativeRectangle_", Slave.NATIVE_MEDIUM_providers, position, AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void getNewNativeLarge(Activity activity, int position, AppAdsListener listener) {
        banner(activity, "NativeLarge_", Slave.NATIVE_LARGE_providers, position, AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void getNewNativeGrid(Activity activity, int position, AppAdsListener listener) {
        banner(activity, "NativeGrid_", Slave.NATIVE_MEDIUM_providers, position, AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void getNewNativeMedium(Activity activity, int position, AppAdsListener listener) {
        banner(activity, "NativeMedium_", Slave.NATIVE_MEDIUM_providers, position, AdSize.MEDIUM_RECTANGLE, listener);
    }

    public void getNewNativeSmall(Activity activity, int position, AppAdsListener listener) {
        banner(activity, "NativeSmall_", Slave.NATIVE_MEDIUM_providers, position, AdSize.LARGE_BANNER, listener);
    }

    /** Loads (cache) or shows a full ad of the given list; onBoarding picks the onboarding slot. */
    private boolean fullAd(Activity activity, String isFrom, ArrayList<AdsProviders> providers, int position,
                           AppFullAdsListener listener, boolean show, boolean onBoarding, boolean fromSplash) {
        AdsProviders p = provider(providers, position);
        if (p == null) {
            return false;
        }
        if (isAdmob(p)) {
            AdMobAds admob = AdMobAds.getAdmobOBJ(activity);
            if (show && onBoarding) {
                admob.admob_showFullAdsOnBoarding(activity, isFrom, p.ad_id, listener, fromSplash);
            } else if (show) {
                admob.admob_showFullAds(activity, isFrom, p.ad_id, listener, fromSplash);
            } else if (onBoarding) {
                admob.admob_InitFullAdsOnBoarding(activity, isFrom, p.ad_id, listener, true);
            } else {
                admob.admob_InitFullAds(activity, isFrom, p.ad_id, listener, true);
            }
        } else if (isApplovin(p)) {
            AppLovinMaxAdsProvider max = AppLovinMaxAdsProvider.getAppLovinObject(activity);
            if (show) {
                max.showAppLovinFullAds(activity, p.ad_id, listener, fromSplash);
            } else {
                max.loadAppLovinFullAds(activity, p.ad_id, listener, true);
            }
        } else {
            listener.onFullAdFailed(AdsEnum.FULL_ADS_ADMOB, "Unknown provider " + p.provider_id);
        }
        return true;
    }

    public void getNewLaunchCacheFullPageAd(Activity activity, String isFrom, int position, AppFullAdsListener listener,
                                            OnCacheFullAdLoaded onCacheFullAdLoaded) {
        if (!fullAd(activity, isFrom, Slave.LAUNCH_FULL_ADS_providers, position, listener, false, false, true)
                && onCacheFullAdLoaded != null) {
            onCacheFullAdLoaded.onCacheFullAdFailed();
        }
    }

    public void getNewOnBoardingCacheFullPageAd(Activity activity, String isFrom, int position, AppFullAdsListener listener) {
        fullAd(activity, isFrom, Slave.SUGGESTED_ADS_providers, position, listener, false, true, true);
    }

    public void showFullAdsOnLaunchTutorial(Activity activity, String isFrom, int position, AppFullAdsListener listener) {
        fullAd(activity, isFrom, Slave.SUGGESTED_ADS_providers, position, listener, true, true, true);
    }

    public void showFullAdsOnLaunch(Activity activity, String isFrom, int position, AppFullAdsListener listener) {
        fullAd(activity, isFrom, Slave.LAUNCH_FULL_ADS_providers, position, listener, true, false, true);
    }

    public void getNewNavCacheFullPageAd(Activity activity, String isFrom, int position, AppFullAdsListener listener) {
        fullAd(activity, isFrom, Slave.FULL_ADS_providers, position, listener, false, false, false);
    }

    public void showForcedFullAds(Activity activity, String isFrom, int position, AppFullAdsListener listener) {
        fullAd(activity, isFrom, Slave.FULL_ADS_providers, position, listener, true, false, false);
    }

    public void showFullAds(Activity activity, String isFrom, int position, AppFullAdsListener listener) {
        fullAd(activity, isFrom, Slave.FULL_ADS_providers, position, listener, true, false, false);
    }

    public void getNewNavCacheRewardedAds(Activity activity, int position, AppFullAdsListener listener) {
        AdsProviders p = provider(Slave.REWARDED_VIDEO_providers, position);
        if (p == null) {
            return;
        }
        if (isAdmob(p)) {
            AdMobRewardedAds.getInstance(activity).loadRewardedAds(activity, p.ad_id, listener);
        } else {
            listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, "Unknown provider " + p.provider_id);
        }
    }

    public void showRewardedAds(Activity activity, int position, AppFullAdsListener listener, OnRewardedEarnedItem earnedItem) {
        AdsProviders p = provider(Slave.REWARDED_VIDEO_providers, position);
        if (p == null) {
            return;
        }
        if (isAdmob(p)) {
            AdMobRewardedAds.getInstance(activity).showRewardedAds(activity, p.ad_id, listener, earnedItem);
        } else {
            listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, "Unknown provider " + p.provider_id);
        }
    }

    public void getAppOpenAdsCache(Activity activity, int position, AppFullAdsListener listener) {
        AdsProviders p = provider(Slave.APP_OPEN_ADS_providers, position);
        if (p == null) {
            return;
        }
        if (isAdmob(p)) {
            loadAppOpen(activity, p.ad_id, listener);
        } else if (isApplovin(p)) {
            ApplovinAppOpenAds.getInstance(activity).initApplovinOpenAds(activity, p.ad_id, listener, true);
        } else {
            listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, "Unknown provider " + p.provider_id);
        }
    }

    private void loadAppOpen(Context context, String id, AppFullAdsListener listener) {
        AppOpenAd.load(context, id, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
                listener.onFullAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                appOpenAd = null;
                listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, error.getMessage());
            }
        });
    }

    /** Shows the cached app-open ad and loads the next one once it closes. */
    public void showAppOpenAds(Activity activity, int position, AppFullAdsListener listener) {
        AdsProviders p = provider(Slave.APP_OPEN_ADS_providers, position);
        if (p == null) {
            return;
        }
        if (isApplovin(p)) {
            ApplovinAppOpenAds.getInstance(activity).showApplovinOpenAds(activity, p.ad_id, listener);
            return;
        }
        if (!isAdmob(p)) {
            listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, "Unknown provider " + p.provider_id);
            return;
        }
        AppOpenAd ad = appOpenAd;
        AppFullAdsListener silent = new AppFullAdsListener() {
            @Override
            public void onFullAdLoaded() {
            }

            @Override
            public void onFullAdFailed(AdsEnum adsEnum, String msg) {
            }

            @Override
            public void onFullAdClosed() {
            }
        };
        if (ad == null) {
            listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, "Admob AppOpen null");
            loadAppOpen(activity, p.ad_id, silent);
            return;
        }
        appOpenAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.onFullAdFailed(AdsEnum.FULL_OPEN_ADS_ADMOB, adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                listener.onFullAdLoaded();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onFullAdClosed();
                loadAppOpen(activity, p.ad_id, silent);
            }
        });
        ad.show(activity);
    }

    public void onAHandlerDestroy(Context context) {
        AppLovinMaxAdsProvider.getAppLovinObject(context).onApplovinMaxDestroy();
    }
}
