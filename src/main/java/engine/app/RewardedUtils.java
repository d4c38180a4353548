/*
 * Gates up to six named features behind a full-screen prompt. The prompt either lets the user
 * continue a limited number of times or asks them to watch a rewarded ad, and buyers skip it
 * entirely. showRewardedAndContinuePrompt asks isShowIAPPrompt whether the feature's free-use
 * entry is "R" with rewarded ads active, or is a number. If so, it builds the dialog through
 * showRemoveAdsDialog and turns the dialog's clicks into RewardedContinueCallback calls; otherwise
 * it grants access at once. GCMPreferences stores a continue count per feature and one watched-ad
 * count shared by all features, and the dialog checks these against the config limits to choose
 * which buttons to show.
 */
package engine.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.pnd.adshandler.R;

import com.google.android.gms.ads.rewarded.RewardItem;

import engine.app.adshandler.AHandler;
import engine.app.fcm.GCMPreferences;
import engine.app.listener.OnRewardedEarnedItem;
import engine.app.server.v2.Slave;
import engine.app.serviceprovider.AdMobRewardedAds;
import engine.app.serviceprovider.Utils;

/**
 * The activity hosts the dialog and the ad calls, and the GCMPreferences built from it stores the
 * counters; both are fixed at construction.
 */
public class RewardedUtils {
    private final Activity activity;
    private final GCMPreferences gcmPreferences;

    public RewardedUtils(Activity activity) {
        this.activity = activity;
        gcmPreferences = new GCMPreferences(activity);
    }

    /**
     * count is read before the dialog opens, so the dialog shows progress as it stood on entry. An
     * iconRes of 0 keeps the layout's own image, and a feature name outside the six gives a count
     * of -1.
     */
    public void showRewardedAndContinuePrompt(final String featureValue,int iconRes,final RewardedContinueCallback callback) {
        int count = getFeatureCount(featureValue);
        System.out.println("Alex RewardedUtils.showRewardedAndContinuePrompt "+isShowIAPPrompt(activity, featureValue)+" "+isShowRewardedAds(activity));

        if (isShowIAPPrompt(activity, featureValue)) {
            showRemoveAdsDialog(activity,featureValue, count,
                iconRes, new InAppDialog() {
                        @Override
                        public void onContinueClicked() {
                            // The count is raised before access is granted, so the next prompt for
                            // this feature already sees this use.
                            setFeatureCount(featureValue);
                            callback.onFeatureAccess();
                        }

                        @Override
                        public void onExploreClicked() {
                            AHandler.getInstance().showRemoveAdsPrompt(
                                activity, "REWARDED_PROMPT");
                        }

                        @Override
                        public void onCrossClicked() {
                            callback.onCrossAccess();
                        }

                        @Override
                        public void onWatchAdsClicked(final Dialog dialog) {
                            // When offline, only a toast is shown and the dialog stays open, so
                            // the user can retry or pick another option.
                            if (Utils.isNetworkConnected(activity)) {
                                AHandler.getInstance().showRewardedVideoOrFullAds(activity,
                                    "REWARDED_PROMPT", false,
                                    new OnRewardedEarnedItem() {
                                        @Override
                                        public void onRewardedLoaded() {
                                            Log.d("RewardedUtils", "onRewardedLoaded: ");
                                        }

                                        @Override
                                        public void onRewardedFailed(String string) {
                                            Log.d("RewardedUtils", "onRewardedFailed: "+string);
                                        }

                                        @Override
                                        public void onUserEarnedReward(@androidx.annotation.NonNull RewardItem rewardItem) {
                                            Log.d("RewardedUtils", "onUserEarnedReward: ");
                                        }

                                        // Access is granted only when the ad is dismissed;
                                        // onUserEarnedReward just logs. The shared per-day count
                                        // goes up by one here, so with a limit of "3" and a count
                                        // of 2 the next prompt sees 3 and hides Watch Ads.
                                        @Override
                                        public void onRewardedDismiss() {
                                            Log.d("RewardedUtils", "onRewardedDismiss: ");
                                            dialog.dismiss();
                                            gcmPreferences.setLastPerDayCount(gcmPreferences.getLastPerDayCount() + 1);
                                            callback.onFeatureAccess();
                                        }
                                    });
                            } else {
                                Utils.showToast(activity, activity.getResources().getString(R.string.internetConnetion));
                            }
                        }
                    });
        } else {
            // Reached for buyers, and for features whose entry is neither "R" with rewarded ads
            // active nor a number; no dialog is shown.
            callback.onFeatureAccess();
        }
    }


    /**
     * The caller's result: onFeatureAccess means the feature may open, and onCrossAccess means the
     * user closed the prompt without continuing.
     */
    public interface RewardedContinueCallback {
        void onFeatureAccess();

        void onCrossAccess();
    }


    /**
     * Maps the feature name to its stored continue count; any other name returns -1.
     */
    private int getFeatureCount(String featureValue) {
        int count = -1;
        switch (featureValue) {
            case "REWARDED_FEATURE_1":
                count = gcmPreferences.getRemainingInAppCountFeature1();
                break;
            case "REWARDED_FEATURE_2":
                count = gcmPreferences.getRemainingInAppCountFeature2();
                break;
            case "REWARDED_FEATURE_3":
                count = gcmPreferences.getRemainingInAppCountFeature3();
                break;
            case "REWARDED_FEATURE_4":
                count = gcmPreferences.getRemainingInAppCountFeature4();
                break;
            case "REWARDED_FEATURE_5":
                count = gcmPreferences.getRemainingInAppCountFeature5();
                break;
            case "REWARDED_FEATURE_6":
                count = gcmPreferences.getRemainingInAppCountFeature6();
                break;
        }
        return count;
    }

    /**
     * Adds one to the stored count of the named feature; any other name changes nothing.
     */
    private void setFeatureCount(String featureValue) {
        switch (featureValue) {
            case "REWARDED_FEATURE_1":
                gcmPreferences.setRemainingInAppCountFeature1(
                    gcmPreferences.getRemainingInAppCountFeature1() + 1);
                break;
            case "REWARDED_FEATURE_2":
                gcmPreferences.setRemainingInAppCountFeature2(
                    gcmPreferences.getRemainingInAppCountFeature2() + 1);
                break;
            case "REWARDED_FEATURE_3":
                gcmPreferences.setRemainingInAppCountFeature3(
                    gcmPreferences.getRemainingInAppCountFeature3() + 1);
                break;
            case "REWARDED_FEATURE_4":
                gcmPreferences.setRemainingInAppCountFeature4(
                    gcmPreferences.getRemainingInAppCountFeature4() + 1);
                break;
            case "REWARDED_FEATURE_5":
                gcmPreferences.setRemainingInAppCountFeature5(
                    gcmPreferences.getRemainingInAppCountFeature5() + 1);
                break;
            case "REWARDED_FEATURE_6":
                gcmPreferences.setRemainingInAppCountFeature6(
                    gcmPreferences.getRemainingInAppCountFeature6() + 1);
                break;
        }
    }

    /**
     * Requires all three: status exactly "true", enough days elapsed against the configured start
     * value, and a per-day limit that parses as an integer. Any exception, such as a null status,
     * yields false.
     */
    private boolean isShowRewardedAds(Activity activity) {
        if (Slave.hasPurchased(activity)) {
            return false;
        }
        try {
            return Slave.REWARDED_VIDEO_status.equals("true") &&
                Utils.getDaysDiff(activity) >= Utils.getStringtoInt(Slave.REWARDED_VIDEO_start_date) &&
                convertRewardedCount(Slave.REWARDED_VIDEO_perdaylimit) != -1;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Picks this feature's entry from the '#'-separated free use config; unknown features get the whole value
    private String isFreeOrNot(String orientation) {
        String preUseCount = Slave.REWARDED_VIDEO_freeusecount;
        if (preUseCount == null || !preUseCount.contains("#")) {
            return preUseCount;
        }
        try {
            // For example, "R#3" gives "R" for feature 1 and "3" for feature 2. Feature 4 indexes
            // past the end; the exception is caught and "" is returned. String.split drops
            // trailing empty parts, so "#" alone yields length zero and also ends at "".
            String[] value = preUseCount.split("#");
            if (value.length > 0) {
                switch (orientation) {
                    case "REWARDED_FEATURE_1":
                        return value[0];
                    case "REWARDED_FEATURE_2":
                        return value[1];
                    case "REWARDED_FEATURE_3":
                        return value[2];
                    case "REWARDED_FEATURE_4":
                        return value[3];
                    case "REWARDED_FEATURE_5":
                        return value[4];
                    case "REWARDED_FEATURE_6":
                        return value[5];
                    default:
                        return preUseCount;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The result decides whether the dialog appears. An "R" entry counts only while rewarded ads
     * are active; otherwise "R" fails to parse, convertRewardedCount gives -1 and the result is
     * false. Any numeric entry, including "0", returns true. A null entry throws in equals, which
     * is caught, so the result is false.
     */
    private boolean isShowIAPPrompt(Context context, String value) {
        try {
            if (Slave.hasPurchased(context)) {
                return false;
            }
            String freeOrNot = isFreeOrNot(value);
            System.out.println("Alex RewardedUtils.isShowIAPPrompt "+freeOrNot);
            // The cast needs an Activity; the only caller passes the stored activity.
            if (freeOrNot.equals("R") && isShowRewardedAds((Activity) context)) {
                return true;

            } else if (convertRewardedCount(freeOrNot) != -1) {
                return true;
            } else {
                freeOrNot.equals("F");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Builds and shows a full-screen black dialog. It hides or shows the Watch Ads, Continue and
     * "or" views based on the same free-use entry and counters, then routes every click to
     * dialogListener.
     */
    private void showRemoveAdsDialog(final Activity activity,String flagReward, int count,int iconResUser,
                                     final InAppDialog dialogListener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.inapp_binding_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Not cancelable, so back or outside taps do nothing; only Cross, Continue or a dismissed
        // ad closes it.
        dialog.setCancelable(false);
        RelativeLayout rlWatchAds = dialog.findViewById(R.id.rlWatchAds);
        View viewDisable = dialog.findViewById(R.id.disableView);
        RelativeLayout rlContinue = dialog.findViewById(R.id.rlContinue);
        LinearLayout rlPremium = dialog.findViewById(R.id.rlPremium);
        LinearLayout llOr = dialog.findViewById(R.id.llOr);
        ImageView crossIcon = dialog.findViewById(R.id.cross_icon);
        ImageView iv = dialog.findViewById(R.id.iv);
        TextView tv_subtext = dialog.findViewById(R.id.tv_subtext);
        TextView tvButton = dialog.findViewById(R.id.tvButton);
        TextView tvButtonLimit = dialog.findViewById(R.id.tvButtonLimit);
        ProgressBar progressBar = dialog.findViewById(R.id.progress_bar);
        ProgressBar progress_bar_limit = dialog.findViewById(R.id.progress_bar_limit);
        if(iconResUser !=0){
            iv.setImageDrawable(ContextCompat.getDrawable(activity,iconResUser));
        }


        LinearLayout adView = dialog.findViewById(R.id.adsLayout);
        // A rectangle banner is added under the "INAPP_PROMPT_" placement key whatever mode the
        // dialog is in.
        View banner = AHandler.getInstance().getBannerRectangle(activity, "INAPP_PROMPT_");
        adView.addView(banner);

        System.out.println("Alex AHandler.showRemoveAdsDialog "+isShowRewardedAds(activity));
        // Rewarded mode repeats the checks isShowIAPPrompt made, so it matches the reason the
        // dialog was opened.
        if (isFreeOrNot(flagReward).equals("R") && isShowRewardedAds(activity)) {
            rlContinue.setVisibility(View.GONE);
            rlWatchAds.setVisibility(View.VISIBLE);
            // The disableView overlay stays over Watch Ads until a rewarded ad is cached, either
            // already or when cacheNavigationRewardedAds reports back.
            if (AdMobRewardedAds.getInstance(activity).isRewardedLoaded()) {
                viewDisable.setVisibility(View.GONE);
            } else {
                AHandler.getInstance().cacheNavigationRewardedAds(activity, () -> {
                    viewDisable.setVisibility(View.GONE);
                });
            }

            // A limit of "0", or a per-day count at or past the limit (for example 3 of 3), hides
            // Watch Ads and "or". Only Premium and Cross remain, with the free-use text.
            if (Slave.REWARDED_VIDEO_perdaylimit.equals("0")) {
                llOr.setVisibility(View.GONE);
                rlWatchAds.setVisibility(View.GONE);
                tv_subtext.setText(activity.getResources().getString(R.string.you_are_using_the_free));
            } else if (gcmPreferences.getLastPerDayCount() >= Utils.getStringtoInt(Slave.REWARDED_VIDEO_perdaylimit)) {
                llOr.setVisibility(View.GONE);
                rlWatchAds.setVisibility(View.GONE);
                tv_subtext.setText(activity.getResources().getString(R.string.you_are_using_the_free));

            } else {
                // Below the limit, the bar and label show used/limit; with a limit of "5" and a
                // count of 2 they read "2/5".
                tv_subtext.setText(activity.getResources().getString(R.string.you_are_using_per_day_limit, Utils.getStringtoInt(Slave.REWARDED_VIDEO_perdaylimit)));
                progressBar.setMax(Utils.getStringtoInt(Slave.REWARDED_VIDEO_perdaylimit));
                progressBar.setProgress(gcmPreferences.getLastPerDayCount());
                tvButton.setText(gcmPreferences.getLastPerDayCount() + "/" + Slave.REWARDED_VIDEO_perdaylimit);
            }
        } else {
            rlWatchAds.setVisibility(View.GONE);
            // Numeric mode: value is the allowed continue count for this feature. A value of 0, or
            // a count of at least value, hides Continue. With value 3 and count 1, Continue shows
            // with "1/3".
            int value = Utils.getStringtoInt(isFreeOrNot(flagReward));
            if (value == 0) {
                llOr.setVisibility(View.GONE);
                rlContinue.setVisibility(View.GONE);
                tv_subtext.setText(activity.getResources().getString(R.string.you_are_using_the_free));
            } else if (count >= value) {
                llOr.setVisibility(View.GONE);
                rlContinue.setVisibility(View.GONE);
                tv_subtext.setText(activity.getResources().getString(R.string.you_are_using_the_free));
            } else {
                rlContinue.setVisibility(View.VISIBLE);
                tv_subtext.setText(activity.getResources().getString(R.string.you_are_using_count_limit, value));
                progress_bar_limit.setMax(value);
                progress_bar_limit.setProgress(count);
                tvButtonLimit.setText(count + "/" + value);
            }
        }

        // The dialog is passed on rather than dismissed here, so it stays up while the ad plays
        // and is closed in onRewardedDismiss.
        rlWatchAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onWatchAdsClicked(dialog);
            }
        });

        // The dialog is dismissed before the listener runs, so it is gone when the caller opens
        // the feature.
        rlContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogListener.onContinueClicked();
            }
        });

        crossIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialogListener.onCrossClicked();
            }
        });

        // Premium does not dismiss the dialog, so it is still open behind the remove-ads prompt.
        rlPremium.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogListener.onExploreClicked();
            }
        });

        // Being offline only triggers a toast; the dialog is shown anyway.
        if (!Utils.isNetworkConnected(activity)) {
            Utils.showToast(activity, activity.getResources().getString(R.string.internetConnetion));
        }
        dialog.show();
    }


    /**
     * Returns -1 for null or non-numeric text. A literal "-1" also returns -1, so callers cannot
     * tell it apart from a parse failure.
     */
    private int convertRewardedCount(String count) {
        try {
            return Integer.parseInt(count);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Connects the dialog's four buttons to the outcomes set in showRewardedAndContinuePrompt.
     * onWatchAdsClicked receives the dialog so it can close it after the ad.
     */
    private interface InAppDialog {
        void onContinueClicked();

        void onExploreClicked();

        void onCrossClicked();

        void onWatchAdsClicked(Dialog dialog);
    }


}
