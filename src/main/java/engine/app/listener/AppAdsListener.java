package engine.app.listener;

import android.view.View;

import engine.app.enginev4.AdsEnum;

public interface AppAdsListener {
    void onAdLoaded(View view);

    void onAdFailed(AdsEnum adsEnum, String msg);
}
