/*
 * Logs closed and displayed events for an interstitial shown by DfpInterstitial. It reaches the
 * provider and its context through the DfpLoadCallback that created it.
 */
package unnamed;

import com.google.android.gms.ads.FullScreenContentCallback;

class FullScreenCallback extends FullScreenContentCallback {
    final DfpLoadCallback loadCallback;

    FullScreenCallback(DfpLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
    @Override
    public void onAdDismissedFullScreenContent() {
        // The impression timer starts when the ad loads, so closing the ad less than 1.1 s after
        // loading cancels it and no impression event is logged.
        if (loadCallback.dfpInterstitial.countDownTimer != null) {
            loadCallback.dfpInterstitial.countDownTimer.cancel();
        }

        loadCallback.dfpInterstitial.logEvent(loadCallback.context, "ad_interstitial_closed", "dfp", loadCallback.dfpInterstitial.adProfileModel == null ? "" : loadCallback.dfpInterstitial.adProfileModel.BHj(), loadCallback.dfpInterstitial.adProfileModel == null ? "" : loadCallback.dfpInterstitial.adProfileModel.qQ_());

        super.onAdDismissedFullScreenContent();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // A null profile logs empty strings for both identifiers.
        loadCallback.dfpInterstitial.logEvent(loadCallback.context, "ad_interstitial_displayed", "dfp", loadCallback.dfpInterstitial.adProfileModel == null ? "" : loadCallback.dfpInterstitial.adProfileModel.BHj(), loadCallback.dfpInterstitial.adProfileModel == null ? "" : loadCallback.dfpInterstitial.adProfileModel.qQ_());

        super.onAdShowedFullScreenContent();
    }
}
