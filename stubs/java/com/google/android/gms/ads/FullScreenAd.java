package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: the common part of its
 * full-screen ads. Loading an ad unit id gives an ad at once on the main thread; showing it
 * reports it shown and then closed.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected static <T extends FullScreenAd> void deliver(Context context, String adUnitId, T ad, AdLoadCallback<T> loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Invalid ad unit id", "com.google.android.gms.ads"));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    protected void present(Activity activity, Runnable onShown) {
        final FullScreenContentCallback cb = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing()) {
                if (cb != null) {
                    cb.onAdFailedToShowFullScreenContent(new AdError(0, "The app is not in the foreground", "com.google.android.gms.ads"));
                }
                return;
            }
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
            if (onShown != null) {
                onShown.run();
            }
            if (cb != null) {
                cb.onAdDismissedFullScreenContent();
            }
        });
    }
}
