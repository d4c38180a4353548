package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: no network, a plain placeholder. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
