/*
 * Adapts the SDK's AdListener for one banner AdView, forwarding load success and failure to the
 * engine's AppAdsListener and logging banner analytics events keyed by the calling page.
 */
package engine.app.serviceprovider;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import engine.app.analytics.AppAnalyticsKt;
import engine.app.analytics.EngineAnalyticsConstant;
import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppAdsListener;

public class AdMobAdsListener extends AdListener {

    private final AdView mAdView;
    private final AppAdsListener mAppAdListener;
    private String isFromPage;
    private Context context;

    /**
     * Logs the banner request event before checking its arguments, so the event is recorded even
     * when the constructor then throws. AdMobAds catches that exception and reports onAdFailed.
     */
    AdMobAdsListener(Context context, AdView ad, String isFrom, AppAdsListener adsListener) throws Exception {
        mAdView = ad;
        mAppAdListener = adsListener;
        isFromPage = isFrom;
        this.context = context;
        AppAnalyticsKt.logGAEvents(context, isFrom + EngineAnalyticsConstant.Companion.getBANNER_ADS()+EngineAnalyticsConstant.Companion.getREQUEST());
        if ((mAdView == null) || (mAppAdListener == null)) {
            throw new Exception("AdView and AppAdsListener cannot be null ");
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        mAppAdListener.onAdLoaded(mAdView);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError adRequestError) {
        super.onAdFailedToLoad(adRequestError);
        AppAnalyticsKt.logGAEvents(context, isFromPage + EngineAnalyticsConstant.Companion.getBANNER_ADS()+EngineAnalyticsConstant.Companion.getFAILED()+adRequestError.getMessage());
        mAppAdListener.onAdFailed(AdsEnum.ADS_ADMOB, adRequestError.getMessage());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();

        AppAnalyticsKt.logGAEvents(context, isFromPage + EngineAnalyticsConstant.Companion.getBANNER_ADS()+EngineAnalyticsConstant.Companion.getIMPRESSION());
        AppAnalyticsKt.logGAEvents(context, "small_banner_testtttt");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppAnalyticsKt.logGAEvents(context, isFromPage + EngineAnalyticsConstant.Companion.getBANNER_ADS()+EngineAnalyticsConstant.Companion.getCLICK());
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();

    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }
}
