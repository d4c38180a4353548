/*
 * Holds only string constants with no methods or state; as static final Strings set from literals
 * they are compile-time constants that Java copies into each class using them, so a changed value
 * reaches those classes only once they are recompiled.
 */
package engine.app.fcm;

public class MapperUtils {

    /**
     * The value drops the GA_ prefix that the field name carries, so text compared against it must
     * read INTERNET_BLOCKER.
     */
    public static final String GA_INTERNET_BLOCKER = "INTERNET_BLOCKER";
    public static final String DL_APP_SETTING = "DL_APP_SETTING";
    public static final String DL_SU_SETTING = "DL_SU_SETTING";
    public static final String DL_INTERNET_SPEED = "DL_INTERNET_SPEED";
    public static final String DL_INTERNET_SPEED_HISTORY = "DL_INTERNET_SPEED_HISTORY";
    public static final String DL_NET_BLOCKER = "DL_NET_BLOCKER";
    public static final String DL_NOTIFICATION_SINGLE_APP = "DL_NOTIFICATION_SINGLE_APP";
    public static final String DL_APP_USAGES = "DL_APP_USAGES";
    public static final String DL_VPN = "DL_VPN";
    public static final String DL_SU_SYSTEM_APP = "DL_SU_SYSTEM_APP";
    public static final String DL_SU_DOWNLOAD_APP = "DL_SU_DOWNLOAD_APP";
    public static final String DL_SU_UPDATE_FOUND = "DL_SU_UPDATE_FOUND";
    public static final String DL_WIFI_LIST = "DL_WIFI_LIST";
    public static final String DL_WIFI_SIGNAL = "DL_WIFI_SIGNAL";
    public static final String DL_WIFI_PASSWORD = "DL_WIFI_PASSWORD";
    public static final String DL_WIFI_CONNECTED_DEVICE = "DL_WIFI_CONNECTED_DEVICE";
    public static final String DL_SIM_DETAILS = "DL_SIM_DETAILS";
    public static final String DL_PHONE_DETAILS = "DL_PHONE_DETAILS";
    /**
     * Unlike its neighbours this value is mixed case, and String.equals is case-sensitive, so an
     * all-caps DL_PERMISSION_CDO would not match it.
     */
    public static final String DL_Permission_CDO = "DL_Permission_CDO";
    public static final String GA_DASHBOARD_NAVIGATION_PREMIUM = "DASHBOARD_NAVIGATION_PREMIUM";
    /**
     * Kept apart from DL_SU_UPDATE_FOUND above: the two values differ, so they never compare
     * equal.
     */
    public static final String KEY_UPDATE_FOUND = "KEY_UPDATE_FOUND";
    /**
     * The value leaves out the GAME part of the field name.
     */
    public static final String DL_GAME_APPDASHBORDHEADER = "DL_APPDASHBORDHEADER";
    /**
     * This value is lowercase and lacks the DL_ prefix that the other DL_ values carry.
     */
    public static final String DL_GAME_EXITPAGE = "exitpage";


    public static final String KeyFromInhouse = "from_inhouse";
    public static final String LAUNCH_SPLASH = "_splash_launch";
    public static final String keyIsFromFeatureNotiType = "click_value_is_from_feature_type";

    public static final String keyDeeplink = "deeplink";
    public static final String keyValue = "click_value";
    public static final String keyType = "click_type";
    public static final String keyURL = "url";
    public static final String keyNotiId = "keynotiId";
    public static final String keyCDOOPEN = "keyCDOOPEN";
    public static final String KEY_WEBVIEW = "webview";
    public static final String KEY_BROSWER = "browser";
    /**
     * Not the same as keyValue above, which holds click_value; the two names differ only in letter
     * case but map to different strings.
     */
    public static final String KEY_VALUE = "value";

    public static final String MATER_UPDATE = "master_update";

    /**
     * Every value in the class differs from every other, so these two short words do not collide
     * with any key above.
     */
    public static final String CollapsibleBannerTop ="top";


    public static final String CollapsibleBannerBottom ="bottom";


    /**
     * gcm_force_appUpdate mixes capitals into an otherwise lowercase group, and an exact
     * comparison has to match that spelling.
     */
    public static final String gcmRemoveAds = "gcm_removeads";
    public static final String gcmShareApp = "gcm_shareapp";
    public static final String gcmFeedbackApp = "gcm_feedback";
    public static final String gcmRateApp = "gcm_rateapp";
    public static final String gcmMoreApp = "gcm_moreapp";
    public static final String gcmAppLaunch = "gcm_applaunch";
    public static final String gcmForceAppUpdate = "gcm_force_appUpdate";
    /**
     * REWARDED_FEATURE_1 is a leading substring of REWARDED_FEATURE_10 through
     * REWARDED_FEATURE_19, so telling them apart needs an exact equals check rather than
     * startsWith or contains.
     */
    public static final String REWARDED_FEATURE_1 = "REWARDED_FEATURE_1";
    public static final String REWARDED_FEATURE_2 = "REWARDED_FEATURE_2";
    public static final String REWARDED_FEATURE_3 = "REWARDED_FEATURE_3";
    public static final String REWARDED_FEATURE_4 = "REWARDED_FEATURE_4";
    public static final String REWARDED_FEATURE_5 = "REWARDED_FEATURE_5";
    public static final String REWARDED_FEATURE_6 = "REWARDED_FEATURE_6";
    public static final String REWARDED_FEATURE_7 = "REWARDED_FEATURE_7";
    public static final String REWARDED_FEATURE_8 = "REWARDED_FEATURE_8";
    public static final String REWARDED_FEATURE_9 = "REWARDED_FEATURE_9";
    public static final String REWARDED_FEATURE_10 = "REWARDED_FEATURE_10";

    public static final String REWARDED_FEATURE_11 = "REWARDED_FEATURE_11";
    public static final String REWARDED_FEATURE_12 = "REWARDED_FEATURE_12";
    public static final String REWARDED_FEATURE_13 = "REWARDED_FEATURE_13";
    public static final String REWARDED_FEATURE_14 = "REWARDED_FEATURE_14";
    public static final String REWARDED_FEATURE_15 = "REWARDED_FEATURE_15";
    public static final String REWARDED_FEATURE_16 = "REWARDED_FEATURE_16";
    public static final String REWARDED_FEATURE_17 = "REWARDED_FEATURE_17";
    public static final String REWARDED_FEATURE_18 = "REWARDED_FEATURE_18";
    public static final String REWARDED_FEATURE_19 = "REWARDED_FEATURE_19";
    public static final String REWARDED_FEATURE_20 = "REWARDED_FEATURE_20";

}
