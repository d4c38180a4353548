/*
 * Provides a shared AppLovin app-open ad entry point whose init and show calls both report failure
 * straight to the given AppFullAdsListener with APP_OPEN_ADS_APPLOVIN and "Not used", loading
 * nothing.
 */
package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;

public class ApplovinAppOpenAds {



    private static ApplovinAppOpenAds instance;
    /**
     * Public, so callers can create instances apart from the getInstance one; none holds state.
     */
    public ApplovinAppOpenAds(Context context) {

    }

    public static ApplovinAppOpenAds getInstance(Context context){
        if (instance==null){
            synchronized (ApplovinAppOpenAds.class){
                if (instance==null){
                    instance = new ApplovinAppOpenAds(context);
                }
            }
        }
        return instance;
    }

    public void showApplovinOpenAds(Activity activity, String admobId, AppFullAdsListener appFullAdsListener){
        appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN,"Not used");
    }

    /**
     * Neither the ID nor isAutoLoadAds is read.
     */
    public void initApplovinOpenAds(Context context, String admobId, AppFullAdsListener appFullAdsListener, boolean isAutoLoadAds){
        appFullAdsListener.onFullAdFailed(AdsEnum.APP_OPEN_ADS_APPLOVIN,"Not used");
    }
}
