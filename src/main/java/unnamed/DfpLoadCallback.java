/*
 * Receives the outcome of one DfpInterstitial load request and writes it back into that provider's
 * fields. On success it stores the ad, attaches a FullScreenCallback, marks the ad loaded,
 * notifies the logger and then the listener, logs a loaded event and starts the impression timer.
 * On failure it counts the failure, reports the SDK message to the logger and the code to the
 * listener, and clears the loading status.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class DfpLoadCallback extends InterstitialAdLoadCallback {
    final DfpInterstitial dfpInterstitial;
    final Context context;

    DfpLoadCallback(final DfpInterstitial dfpInterstitial, Context context) {
        this.dfpInterstitial = dfpInterstitial;
        this.context = context;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Stored before isLoaded is set, so show never sees isLoaded true together with this new
        // ad missing.
        dfpInterstitial.interstitialAd = interstitialAd;

        // The full-screen callback reaches the provider and its context through this object.
        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(this));

        dfpInterstitial.isLoaded = true;
        dfpInterstitial.configs.getAdCounters().setLoadCount(dfpInterstitial.configs.getAdCounters().getLoadCount() + 1);
        AdLogger2.i(DfpInterstitial.TAG, "Interstitial ready");
        if (dfpInterstitial.adLogger != null) {
            dfpInterstitial.adLogger.onLoaded(null);
        }
        if (dfpInterstitial.listener != null) {
            dfpInterstitial.listener.onSuccess();
        }

        dfpInterstitial.logEvent(context, "ad_interstitial_loaded", "dfp", dfpInterstitial.adProfileModel == null ? "" : dfpInterstitial.adProfileModel.BHj(), dfpInterstitial.adProfileModel == null ? "" : dfpInterstitial.adProfileModel.qQ_());

        dfpInterstitial.scheduleImpressionLog();
        super.onAdLoaded(interstitialAd);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // interstitialAd and isLoaded are left untouched; load already reset isLoaded, so show
        // keeps returning false.
        dfpInterstitial.configs.getAdCounters().setFailCount(dfpInterstitial.configs.getAdCounters().getFailCount() + 1);
        AdLogger2.e(DfpInterstitial.TAG, "An errorcode : " + loadAdError.getMessage());
        if (dfpInterstitial.adLogger != null) {
            dfpInterstitial.adLogger.onFailed(loadAdError.getMessage());
        }
        if (dfpInterstitial.listener != null) {
            dfpInterstitial.listener.onFailure(loadAdError.getCode());
        }
        // The loading flag is cleared only on this path; onAdLoaded does not change it.
        dfpInterstitial.configs.getStatus().setLoading(false);
        dfpInterstitial.logEvent(context, "ad_interstitial_failed", "dfp", dfpInterstitial.adProfileModel == null ? "" : dfpInterstitial.adProfileModel.BHj(), dfpInterstitial.adProfileModel == null ? "" : dfpInterstitial.adProfileModel.qQ_());

        super.onAdFailedToLoad(loadAdError);
    }
}
