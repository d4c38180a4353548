package engine.app.server.v2;

import android.content.Context;

import engine.app.inapp.BillingPreference;
import engine.app.server.v4.PageEvents;

import java.util.ArrayList;

/**
 * The engine's config, filled by EngineHandler from the bundled config. Strings default to "" and
 * lists to empty lists. The purchase flags come only from recorded purchases (BillingPreference).
 */
public class Slave {
    public static boolean IS_PRO, IS_WEEKLY, IS_MONTHLY, IS_QUARTERLY, IS_HALFYEARLY, IS_YEARLY;

    public static String TOP_BANNER_start_date = "", TOP_BANNER_call_native = "";
    public static ArrayList<AdsProviders> TOP_BANNER_providers = new ArrayList<>();
    public static String BOTTOM_BANNER_start_date = "", BOTTOM_BANNER_call_native = "";
    public static ArrayList<AdsProviders> BOTTOM_BANNER_providers = new ArrayList<>();
    public static String LARGE_BANNER_start_date = "", LARGE_BANNER_call_native = "";
    public static ArrayList<AdsProviders> LARGE_BANNER_providers = new ArrayList<>();
    public static String RECTANGLE_BANNER_start_date = "", RECTANGLE_BANNER_call_native = "";
    public static ArrayList<AdsProviders> RECTANGLE_BANNER_providers = new ArrayList<>();
    public static String NATIVE_MEDIUM_start_date = "", NATIVE_MEDIUM_call_native = "";
    public static ArrayList<AdsProviders> NATIVE_MEDIUM_providers = new ArrayList<>();
    public static String NATIVE_LARGE_start_date = "", NATIVE_LARGE_call_native = "";
    public static ArrayList<AdsProviders> NATIVE_LARGE_providers = new ArrayList<>();

    public static String LAUNCH_FULL_ADS_start_date = "", LAUNCH_FULL_ADS_show_after = "";
    public static ArrayList<AdsProviders> LAUNCH_FULL_ADS_providers = new ArrayList<>();
    public static String SUGGESTED_ADS_start_date = "";
    public static ArrayList<AdsProviders> SUGGESTED_ADS_providers = new ArrayList<>();
    public static String FULL_ADS_start_date = "", FULL_ADS_nevigation = "";
    /** Seconds after the dashboard's start past which a navigation shows a full ad; "" never. */
    public static String FULL_ADS_timing = "";
    public static ArrayList<PageEvents> FULL_ADS_page_events = new ArrayList<>();
    public static ArrayList<AdsProviders> FULL_ADS_providers = new ArrayList<>();
    public static String APP_OPEN_ADS_start_date = "", APP_OPEN_ADS_nevigation = "";
    public static ArrayList<AdsProviders> APP_OPEN_ADS_providers = new ArrayList<>();
    public static String REWARDED_VIDEO_status = "", REWARDED_VIDEO_start_date = "", REWARDED_VIDEO_nevigation = "",
            REWARDED_VIDEO_perdaylimit = "", REWARDED_VIDEO_freeusecount = "";
    public static ArrayList<AdsProviders> REWARDED_VIDEO_providers = new ArrayList<>();

    public static ArrayList<LaunchNonRepeatCount> LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
    public static String LAUNCH_REPEAT_FULL_ADS = "", LAUNCH_REPEAT_EXIT = "", LAUNCH_REPEAT_RATE = "", LAUNCH_REPEAT_REMOVEADS = "";
    public static String LARGE_BANNER_RESET_OCCURANCE_DAYS = "", LARGE_BANNER_OCCURANCE = "";
    public static String EXIT_TYPE = "";

    public static String INAPP_THEME_TYPE = "", INAPP_SHOW_COUNT = "", INAPP_SHOW_AFTER_LAUNCH = "", INAPP_TOP_TITLE = "",
            INAPP_BENEFIT_TITLE = "", INAPP_BENEFIT_SUBTITLE = "", INAPP_CONTINUE_BTN_TIMER = "", INAPP_VIDEO_URL = "",
            INAPP_THUMB_URL = "", INAPP_THEME2_OFFER_ICON = "", INAPP_THEME2_PREMIUM_DEFAULT = "",
            INAPP_EXPERIMENT_STATUS = "", INAPP_EXPERIMENT_TYPE = "", INAPP_EXPERIMENT_ISTIMER = "", INAPP_EXPERIMENT_END_DATE = "";

    /** Update prompts: the newest version code, and whether it must be installed. */
    public static String UPDATES_version = "", UPDATES_prompt_type = "", UPDATES_message = "", UPDATES_url = "";
    public static String RATE_APP_url = "", MORE_APPS_url = "", SHARE_APP_text = "", FEEDBACK_email = "";

    public static String ETC_2 = "", ETC_4 = "", ABOUTDETAIL_PRIVACYPOLICY = "", ABOUTDETAIL_TERMS = "", after_call = "";

    public static String game_ads_responce_show_status = "", game_ads_responce_provider = "", game_ads_responce_title = "",
            game_ads_responce_sub_title = "", game_ads_responce_icon = "", game_ads_responce_Link = "",
            game_ads_responce_button_text = "", game_ads_responce_button_bg_color = "", game_ads_responce_button_text_color = "";
    public static String getGame_ads_responce_position_name = "", getGame_ads_responce_view_type_game = "",
            getGame_ads_responce_page_id = "";

    /** Reads the recorded purchases into the IS_ flags; true when any tier was bought. */
    public static boolean hasPurchased(Context context) {
        BillingPreference preference = new BillingPreference(context);
        IS_PRO = preference.isPro();
        IS_WEEKLY = preference.isWeekly();
        IS_MONTHLY = preference.isMonthly();
        IS_QUARTERLY = preference.isQuarterly();
        IS_HALFYEARLY = preference.isHalfYearly();
        IS_YEARLY = preference.isYearly();
        return IS_PRO || IS_WEEKLY || IS_MONTHLY || IS_QUARTERLY || IS_HALFYEARLY || IS_YEARLY;
    }
}
