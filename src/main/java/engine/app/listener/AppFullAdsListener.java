package engine.app.listener;

import engine.app.enginev4.AdsEnum;

public interface AppFullAdsListener {
    void onFullAdLoaded();

    void onFullAdFailed(AdsEnum adsEnum, String msg);

    void onFullAdClosed();
}
