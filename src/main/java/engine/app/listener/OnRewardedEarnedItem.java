package engine.app.listener;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnRewardedEarnedItem {
    void onRewardedLoaded();

    void onRewardedFailed(String msg);

    void onUserEarnedReward(@NonNull RewardItem rewardItem);

    void onRewardedDismiss();
}
