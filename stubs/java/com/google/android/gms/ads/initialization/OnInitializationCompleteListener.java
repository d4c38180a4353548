package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: no network, a plain placeholder. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
