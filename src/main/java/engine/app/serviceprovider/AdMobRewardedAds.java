package engine.app.serviceprovider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import engine.app.enginev4.AdsEnum;
import engine.app.listener.AppFullAdsListener;
import engine.app.listener.OnRewardedEarnedItem;

/** AdMob rewarded ads: keeps at most one loaded ad; showing it uses it up. */
public class AdMobRewardedAds {
    private static AdMobRewardedAds instance;
    private RewardedAd mRewardedAd;

    public static AdMobRewardedAds getInstance(Activity activity) {
        if (instance == null) {
            synchronized (AdMobRewardedAds.class) {
                if (instance == null) {
                    instance = new AdMobRewardedAds();
                }
            }
        }
        return instance;
    }

    public boolean isRewardedLoaded() {
        return mRewardedAd != null;
    }

    public void loadRewardedAds(Context context, String id, AppFullAdsListener listener) {
        if (id == null || id.trim().isEmpty()) {
            listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, "Rewarded Id null");
            return;
        }
        RewardedAd.load(context, id.trim(), new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                listener.onFullAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mRewardedAd = null;
                listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, loadAdError.getMessage());
            }
        });
    }

    /** Shows the loaded ad; without one it fails and loads one for the next time. */
    public void showRewardedAds(Activity activity, String id, AppFullAdsListener listener, OnRewardedEarnedItem earnedItem) {
        RewardedAd rewardedAd = mRewardedAd;
        if (rewardedAd == null) {
            listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, "Admob Rewarded null");
            earnedItem.onRewardedFailed("Admob Rewarded null");
            loadRewardedAds(activity, id, new AppFullAdsListener() {
                @Override
                public void onFullAdLoaded() {
                }

                @Override
                public void onFullAdFailed(AdsEnum adsEnum, String msg) {
                }

                @Override
                public void onFullAdClosed() {
                }
            });
            return;
        }
        mRewardedAd = null;
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                listener.onFullAdFailed(AdsEnum.ADS_REWARDED_ADMOB, adError.getMessage());
                earnedItem.onRewardedFailed(adError.getMessage());
            }

            @Override
            public void onAdShowedFullScreenContent() {
                earnedItem.onRewardedLoaded();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                listener.onFullAdClosed();
                earnedItem.onRewardedDismiss();
            }
        });
        rewardedAd.show(activity, earnedItem::onUserEarnedReward);
    }
}
