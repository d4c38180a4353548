/*
 * Exposes one shared AppLovin MAX ad provider whose banner, native and full-screen request methods
 * each answer at once, on the calling thread, by invoking the caller's listener failure callback
 * with an AppLovin MAX enum value and a "Not Used" reason. No ad is loaded or shown, and no state
 * is kept besides the shared instance returned by getAppLovinObject.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;
import engine.app.listener.AppFullAdsListener;

public class AppLovinMaxAdsProvider {
    /**
     * Built on the first getAppLovinObject call and returned unchanged by every later call.
     */
    private static AppLovinMaxAdsProvider appLovinAdsProvider;

    private AppLovinMaxAdsProvider(Context context) {
    }

    /**
     * The outer null check skips the lock once the instance exists, and the inner check stops two
     * threads that both saw null from each building one. Only the first call's context reaches the
     * constructor, which ignores it.
     */
    public static AppLovinMaxAdsProvider getAppLovinObject(Context context) {
        if (appLovinAdsProvider == null) {
            synchronized (AppLovinMaxAdsProvider.class) {
                if (appLovinAdsProvider == null) {
                    appLovinAdsProvider = new AppLovinMaxAdsProvider(context);
                }
            }
        }
        return appLovinAdsProvider;
    }


    public void getAppLovinMaxBanner(Context context, String adId, AppAdsListener appAdsListener) {
        // The listener is invoked without a null check, so a null listener throws
        // NullPointerException here and in the other request methods.
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }

    public void getAppLovinMaxAdaptiveBanner(Activity activity, String adId, AppAdsListener appAdsListener) {
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }

    public void getAppLovinMaxBannerRect(Context context, String adId, AppAdsListener appAdsListener) {
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }

    /**
     * Full-screen requests report through onFullAdFailed with FULL_ADS_APPLOVIN_MAX instead of
     * ADS_APPLOVIN_MAX; isAutoLoad is not read.
     */
    public void loadAppLovinFullAds(Activity activity, String adId, AppFullAdsListener appFullAdsListener, boolean isAutoLoad) {
        appFullAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, "Not Used");
    }

    public void showAppLovinFullAds(Activity activity, String adId, AppFullAdsListener appAdsListener, boolean adForLoader) {
        appAdsListener.onFullAdFailed(AdsEnum.FULL_ADS_APPLOVIN_MAX, "Not used");
    }



    public void showAppLovinNativeSmall(Context context, String adId, AppAdsListener appAdsListener) {
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }


    public void showAppLovinNativeGrid(Context context, String adId, AppAdsListener appAdsListener) {
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }

    public void showAppLovinNativeMedium(Context context, String adId, AppAdsListener appAdsListener) {
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }


    public void showAppLovinNativeLarge(Context context, String adId, AppAdsListener appAdsListener) {
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }

    public void showNativeRectangleAds(Activity activity, String id, AppAdsListener appAdsListener) {
        appAdsListener.onAdFailed(AdsEnum.ADS_APPLOVIN_MAX, "Not Used");
    }

    /**
     * Has nothing to release, since no ad objects are held.
     */
    public void onApplovinMaxDestroy() {
    }
}
