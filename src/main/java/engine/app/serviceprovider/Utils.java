package engine.app.serviceprovider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.pnd.adshandler.R;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubPreference;
import engine.app.server.v2.Slave;
import engine.app.server.v4.PageEvents;

/** The engine's helpers: connectivity, config numbers, ad counters and the share/rate/feedback actions. */
public class Utils {
    private static final String COUNTERS = "engine_ads_counters";
    private static final String FULL_ADS_COUNT = "full_ads_count";
    private static final String OPEN_ADS_COUNT = "open_ads_count";
    private static final String REWARDED_ADS_COUNT = "rewarded_ads_count";

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whole days since the first launch. */
    public static long getDaysDiff(Context context) {
        long installTime = new DataHubPreference(context).getInstallTime();
        return (System.currentTimeMillis() - installTime) / (24L * 60 * 60 * 1000);
    }

    /** A config number; empty or not a number gives 0. */
    public static int getStringtoInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static SharedPreferences counters(Context context) {
        return context.getSharedPreferences(COUNTERS, Context.MODE_PRIVATE);
    }

    /** -1 adds one to the counter; any other value replaces it. */
    private static void setCount(Context context, String key, int value) {
        int count = value == -1 ? counters(context).getInt(key, 0) + 1 : value;
        counters(context).edit().putInt(key, count).apply();
    }

    public static int getFullAdsCount(Context context) {
        return counters(context).getInt(FULL_ADS_COUNT, 0);
    }

    public static void setFullAdsCount(Context context, int value) {
        setCount(context, FULL_ADS_COUNT, value);
    }

    public static int getOpenAdsCount_start(Context context) {
        return counters(context).getInt(OPEN_ADS_COUNT, 0);
    }

    public static void setOpenAdsCount_start(Context context, int value) {
        setCount(context, OPEN_ADS_COUNT, value);
    }

    public static int getRewardedAdsCount(Context context) {
        return counters(context).getInt(REWARDED_ADS_COUNT, 0);
    }

    public static void setRewardedAdsCount(Context context, int value) {
        setCount(context, REWARDED_ADS_COUNT, value);
    }

    /**
     * True once FULL_ADS_timing seconds have passed since the dashboard's start (or the last full
     * ad this started); the clock then starts again.
     */
    public static boolean isTimeExits(Context context) {
        GCMPreferences preferences = new GCMPreferences(context);
        long start = preferences.getFullAdsTimingExits();
        int seconds = getStringtoInt(Slave.FULL_ADS_timing);
        if (start == 0 || seconds <= 0 || System.currentTimeMillis() - start < seconds * 1000L) {
            return false;
        }
        preferences.setFullAdsTimingExits(System.currentTimeMillis());
        return true;
    }

    /** The navigations between full ads on this page: its own page event count, else FULL_ADS_nevigation. */
    public static int fullAdsNavigationCount(String placement, String placementId) {
        for (PageEvents event : Slave.FULL_ADS_page_events) {
            if (event.pageEvent != null && (event.pageEvent.equalsIgnoreCase(placement + "_" + placementId)
                    || event.pageEvent.equalsIgnoreCase(placement))) {
                return getStringtoInt(event.eventCount);
            }
        }
        return getStringtoInt(Slave.FULL_ADS_nevigation);
    }

    /** Whether a rewarded ad may be offered: rewarded video on, past its start day, not purchased. */
    public static boolean isShowRewardedAds(Context context) {
        return !Slave.hasPurchased(context) && "true".equals(Slave.REWARDED_VIDEO_status)
                && getDaysDiff(context) >= getStringtoInt(Slave.REWARDED_VIDEO_start_date);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void getErrors(Exception e) {
        Log.e("Utils", "error", e);
    }

    public static void sout(String msg) {
        System.out.println(msg);
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static Bitmap getBitmapFromDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    private static String storeUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    public void openUrlWithDefaultBrowser(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            showToast(context, context.getString(R.string.no_app_to_open));
        }
    }

    public void moreApps(Activity activity) {
        String url = Slave.MORE_APPS_url.isEmpty() ? storeUrl(activity) : Slave.MORE_APPS_url;
        openUrlWithDefaultBrowser(activity, url);
    }

    public void shareUrl(Context context) {
        String text = Slave.SHARE_APP_text.isEmpty() ? getAppName(context) : Slave.SHARE_APP_text;
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text + "\n" + storeUrl(context));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_with))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void sendFeedback(Context context) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Slave.FEEDBACK_email))
                .putExtra(Intent.EXTRA_SUBJECT, getAppName(context) + " feedback");
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            showToast(context, context.getString(R.string.no_app_to_open));
        }
    }

    private void showPrompt(Activity activity, String message, String action, Runnable onAction) {
        new AlertDialog.Builder(activity)
                .setTitle(getAppName(activity))
                .setMessage(message)
                .setPositiveButton(action, (dialog, which) -> onAction.run())
                .setNegativeButton(R.string.later, null)
                .show();
    }

    public void showFeedbackPrompt(Activity activity, String header) {
        showPrompt(activity, header, activity.getString(R.string.feedback), () -> sendFeedback(activity));
    }

    public void showSharePrompt(Activity activity, String text) {
        showPrompt(activity, text, activity.getString(R.string.share), () -> shareUrl(activity));
    }

    public void showAppUpdatePrompt(Activity activity) {
        showPrompt(activity, activity.getString(R.string.update_message), activity.getString(R.string.update),
                () -> openUrlWithDefaultBrowser(activity, Slave.UPDATES_url.isEmpty() ? storeUrl(activity) : Slave.UPDATES_url));
    }

    /** Adds the privacy-policy link to the splash's terms block, and shows the block or not. */
    public void showPrivacyPolicy(Activity activity, LinearLayout layout, boolean show) {
        if (layout.findViewWithTag("privacy_policy_link") == null) {
            TextView text = new TextView(activity);
            text.setTag("privacy_policy_link");
            text.setText(activity.getString(R.string.privacy_policy_agree));
            text.setOnClickListener(v -> openUrlWithDefaultBrowser(activity, Slave.ABOUTDETAIL_PRIVACYPOLICY));
            layout.addView(text);
        }
        layout.setVisibility(show ? LinearLayout.VISIBLE : LinearLayout.GONE);
    }

    public void loadCachedImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }
}
