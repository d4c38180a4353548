package engine.app.listener;

public interface OnRewardedLoaded {
    void isAdsLoaded();
}
