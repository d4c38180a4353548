package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: no network, a plain placeholder. */
public interface RewardItem {
    int getAmount();

    String getType();
}
