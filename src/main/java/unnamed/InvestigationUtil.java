/*
 * Records diagnostic timestamps and strings in the private "investigation_prefs" preferences file
 * and turns them back into display text. It also holds helpers for a stored network list, a padded
 * scroll view and a dark-mode flag. Writers (saveCurrentTime, saveTimestamp, clearTimestamp,
 * saveWaterfallError) and readers (formatInvestigationValue, formatTimeDiff) must use the same
 * INVESTIGATION_KEY_ constants, since readers look values up by key. A stored 0 means no timestamp
 * and is shown as "-". Writes use apply, so they reach disk asynchronously but later reads in the
 * same process see them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.calldorado.ui.debug_dialog_items.model.NetworkModelList;
import com.calldorado.util.CustomizationUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class InvestigationUtil {
    private static final String TAG = "c9Y";

    private static final AtomicInteger sequence = new AtomicInteger(1);


    /**
     * Name of the preferences file that every investigation reader and writer opens.
     */
    public final static String INVESTIGATION_PREFS_KEY = "investigation_prefs";

    public final static String INVESTIGATION_KEY_TRIGGER_NAME = "INVESTIGATION_KEY_TRIGGER_NAME";
    public final static String INVESTIGATION_KEY_TRIGGER_TIME_START = "INVESTIGATION_KEY_TRIGGER_TIME_START";
    public final static String INVESTIGATION_KEY_LATEST_CALL_START = "INVESTIGATION_KEY_LATEST_CALL_START";
    public final static String INVESTIGATION_KEY_LATEST_CALL_END = "INVESTIGATION_KEY_LATEST_CALL_END";
    public final static String INVESTIGATION_KEY_WATERFALL_ERROR = "INVESTIGATION_KEY_WATERFALL_ERROR";
    public final static String INVESTIGATION_KEY_AFTERCALL_STARTED = "INVESTIGATION_KEY_AFTERCALL_STARTED";
    public final static String INVESTIGATION_KEY_AFTERCALL_CREATED = "INVESTIGATION_KEY_AFTERCALL_CREATED";
    public final static String INVESTIGATION_KEY_WIC_STARTED = "INVESTIGATION_KEY_WIC_STARTED";
    public final static String INVESTIGATION_KEY_WIC_CREATED = "INVESTIGATION_KEY_WIC_CREATED";
    public final static String INVESTIGATION_KEY_NETWORK_COMM_END = "INVESTIGATION_KEY_NETWORK_COMM_END";

    public final static String INVESTIGATION_KEY_SERVER_RESULT = "INVESTIGATION_KEY_SERVER_RESULT";
    public final static String INVESTIGATION_KEY_WIC_DESTROYED = "INVESTIGATION_KEY_WIC_DESTROYED";



    public static void registerListener(Context ctx, Callback callback) {
    }


    /**
     * Both keys default to 0 when absent, so diff is end minus start in milliseconds. Start 1000
     * and end 1250 give " (diff = 250 ms)", while an end earlier than its start gives "diff = - "
     * without parentheses. If only the end is stored, the result is the whole end value.
     */
    public static String formatTimeDiff(Context ctx, String keyTimeStart, String keyTimeEnd) {
        SharedPreferences sp = ctx.getSharedPreferences(INVESTIGATION_PREFS_KEY, Context.MODE_PRIVATE);
        long start = sp.getLong(keyTimeStart, 0);
        long end = sp.getLong(keyTimeEnd, 0);
        long diff = end - start;
        if (diff < 0)
            return "diff = - ";
        return " ("+"diff = "+ diff + " ms)";
    }

    /**
     * Only the listed keys produce text; any other key returns an empty string. Timestamps are
     * epoch milliseconds shown as HH:mm:ss:SSS in the default time zone, with a colon before the
     * milliseconds, and 0 (unset or cleared) becomes "-".
     */
    public static String formatInvestigationValue(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(INVESTIGATION_PREFS_KEY, Context.MODE_PRIVATE);
        StringBuilder profile = new StringBuilder();

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss:SSS", Locale.getDefault());
        // Trigger name and waterfall error are read as strings that default to empty; the other
        // keys are read as longs.
        if (INVESTIGATION_KEY_TRIGGER_NAME.equals(key)) {
            profile.append(sp.getString(INVESTIGATION_KEY_TRIGGER_NAME, ""));
        }
        else if (INVESTIGATION_KEY_TRIGGER_TIME_START.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_TRIGGER_TIME_START, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_LATEST_CALL_START.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_LATEST_CALL_START, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_LATEST_CALL_END.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_LATEST_CALL_END, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_WATERFALL_ERROR.equals(key)) {
            profile.append(sp.getString(INVESTIGATION_KEY_WATERFALL_ERROR,""));
        }
        else if (INVESTIGATION_KEY_AFTERCALL_STARTED.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_AFTERCALL_STARTED, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_AFTERCALL_CREATED.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_AFTERCALL_CREATED, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_WIC_STARTED.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_WIC_STARTED, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_WIC_CREATED.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_WIC_CREATED, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_WIC_DESTROYED.equals(key)) {
            long t = sp.getLong(INVESTIGATION_KEY_WIC_DESTROYED, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_NETWORK_COMM_END.equals(key)) {
            // Only this key has a second marker: -1 is shown literally as "-1" instead of being
            // formatted as a time.
            long t = sp.getLong(INVESTIGATION_KEY_NETWORK_COMM_END, 0);
            if (t == 0)
                profile.append("-");
            else if (t == -1)
                profile.append("-1");
            else
                profile.append(dateFormat.format(t));
        }
        else if (INVESTIGATION_KEY_SERVER_RESULT.equals(key)) {
            // Read as a long and formatted as a time, so whatever is saved under this key must be
            // a long.
            long t = sp.getLong(INVESTIGATION_KEY_SERVER_RESULT, 0);
            profile.append(t == 0 ? "-" : dateFormat.format(t));
        }
        return profile.toString();
    }



    /**
     * Writing 0 rather than removing the key makes the value read as unset, so
     * formatInvestigationValue shows "-".
     */
    public static void clearTimestamp(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(INVESTIGATION_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, 0);
        editor.apply();
    }
    /**
     * Stores wall-clock time in epoch milliseconds, the form the readers format.
     */
    public static void saveCurrentTime(Context ctx, String key) {
        SharedPreferences sp = ctx.getSharedPreferences(INVESTIGATION_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.apply();
    }
    public static void saveTimestamp(Context ctx, String key, long t) {
        SharedPreferences sp = ctx.getSharedPreferences(INVESTIGATION_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, t);
        editor.apply();
    }
    /**
     * Overwrites any earlier error, so only the latest one is kept.
     */
    public static void saveWaterfallError(Context ctx, String error) {
        SharedPreferences sp = ctx.getSharedPreferences(INVESTIGATION_PREFS_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(INVESTIGATION_KEY_WATERFALL_ERROR, error);
        editor.apply();
    }

    private static final String NETWORK_SHARED_PREFS = "NETWORK_SHARED_PREFS";
    private static final String NETWORK_STORED_LIST_AS_STRING = "NETWORK_STORED_LIST_AS_STRING";
    /**
     * Kept in a preferences file separate from the investigation values; the list is stored in its
     * toString form and later handed back by loadNetworkList.
     */
    public static void saveNetworkList(Context ctx, NetworkModelList list) {
        SharedPreferences sp = ctx.getSharedPreferences(NETWORK_SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(NETWORK_STORED_LIST_AS_STRING, list.toString());
        editor.apply();
    }

    /**
     * The stored string, or null when nothing has been saved, is passed to obX on a new
     * NetworkModelList.
     */
    public static NetworkModelList loadNetworkList(Context ctx) {
        SharedPreferences sp = ctx.getSharedPreferences(NETWORK_SHARED_PREFS, Context.MODE_PRIVATE);
        String listStr = sp.getString(NETWORK_STORED_LIST_AS_STRING, null);

        return new NetworkModelList().obX(listStr);
    }

    /**
     * Parses epoch milliseconds and formats them as HH:mm:ss.SSS in the device time zone, e.g.
     * "1500" in UTC gives "00:00:01.500". Empty input returns "", and a non-numeric string is
     * caught and also returns "". Input must not be null, since isEmpty runs before the try.
     */
    public static String formatTimeMillis(String inputTime) {
        if (inputTime.isEmpty())
            return "";
        try {
            Calendar cal = Calendar.getInstance();
            long ts = Long.parseLong(inputTime);
            cal.setTimeInMillis(ts);
            String time = String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)) + ":" +
                    String.format("%02d", cal.get(Calendar.MINUTE)) + ":" +
                    String.format("%02d", cal.get(Calendar.SECOND)) + "." + String.format("%03d", cal.get(Calendar.MILLISECOND));
            return time;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static ScrollView createPaddedScrollView(Context context) {
        ScrollView svElement = new ScrollView(context);
        // Height 0 with weight 2 lets a vertical LinearLayout parent size the view from its weight
        // share, e.g. two thirds of the free space beside a sibling of weight 1; these params
        // apply only inside a LinearLayout.
        LinearLayout.LayoutParams scrollViewParams =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        0,
                        2);
        scrollViewParams.topMargin =
                CustomizationUtil.dpToPx(context, 20);
        scrollViewParams.bottomMargin =
                CustomizationUtil.dpToPx(context, 20);

        // fillViewport stretches short content to the full scroll view height; 20 dp margins go
        // above and below and 20 dp padding on the left and right.
        svElement.setFillViewport(true);
        svElement.setLayoutParams(scrollViewParams);
        svElement.setPadding(CustomizationUtil.dpToPx(context, 20),
                0,
                CustomizationUtil.dpToPx(context, 20),
                0);
        return svElement;
    }


    /**
     * Uses its own preferences file, separate from the investigation values.
     */
    public static void saveDarkModeFlag(Context ctx, String key, boolean flag) {
        SharedPreferences sp = ctx.getSharedPreferences("dark_mode_default_checked", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, flag);
        editor.apply();
    }

    public interface Callback {
    }


}
