package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: no network, a plain placeholder. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
