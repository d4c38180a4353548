/*
 * Holds the string keys for analytics events, page and ad-slot prefixes, tutorial steps, feature
 * names, consent states and billing-page actions, all as members of one companion object. Nothing
 * here computes anything or changes at run time: each member is a fixed String. Members whose
 * value ends in an underscore read as prefixes, so text appended after them forms a longer key,
 * while the rest are complete names. The billing keys come in two parallel groups, the second
 * marked by a trailing 2 on each member name and on most values.
 */
package engine.app.analytics

/**
 * The class declares nothing outside its companion, so callers reach every key through the class
 * name and never need an instance.
 */
class EngineAnalyticsConstant {
    /**
     * The companion mixes `const val` and plain `val`. A `const val` is inlined into each caller
     * at compile time, so changing its text only takes effect once callers are recompiled. A plain
     * `val` is read at run time: Kotlin code writes `EngineAnalyticsConstant.HOME_PAGE`, but Java
     * code must call `EngineAnalyticsConstant.Companion.getHOME_PAGE()`.
     */
    companion object{
        val FireBasePrefix = "AN_FIREBASE"
        val ExitPageType = "ExitPageType"
        val GA_WIFI_MANAGER = "WIFI_MANAGER_"

        /**
         * Each feature from here down to the speed-test pair has two keys: one for the
         * notification action and one for the deny click. These values are lowercase snake case,
         * unlike the uppercase keys elsewhere, so any comparison against them must keep the exact
         * case.
         */
        const val GA_APPUSAGE_FEATURE_NOTI = "first_open_appusage_click"
        const val GA_APPUSAGE_FEATURE_DENY_CLICK = "inapp_noti_deny_appusage"

        const val GA_wifi_FEATURE_NOTI = "first_open_wifi_click"
        const val GA_wifi_FEATURE_DENY_CLICK = "inapp_noti_deny_wifik"

        const val GA_DUPLICATE_FEATURE_NOTI = "first_open_duplicate_photo_click"
        const val GA_DUPLICATE_FEATURE_DENY_CLICK = "inapp_noti_deny_duplicate_photo"

        const val GA_install_app_FEATURE_NOTI = "first_open_install_app_click"
        const val GA_install_app_FEATURE_DENY_CLICK = "inapp_noti_deny_install_app"

        const val GA_APPRESTORE_FEATURE_NOTI = "first_open_app_restore_click"
        const val GA_APPRESTORE_FEATURE_DENY_CLICK = "inapp_noti_deny_app_restore"

        const val GA_SPEEDTEST_FEATURE_NOTI = "first_open_speedtest_click"
        const val GA_SPEEDTEST_FEATURE_DENY_CLICK = "inapp_noti_deny_speedtest"

        /**
         * The dismiss key is a complete name, but the submit key ends in an underscore. Appending
         * a rating such as 4 gives "RATE_US_SUBMIT_BTN_STAR_4".
         */
        val GA_RATE_US_DISMISS_BTN = "RATE_US_DISMISS_BTN"
        val GA_RATE_US_SUBMIT_BTN_STAR_ = "RATE_US_SUBMIT_BTN_STAR_"

        /**
         * These photo and wifi keys each end in an underscore and carry no meaning alone until a
         * suffix is joined to them.
         */
        val GA_PHOTO_VIEW_ = "PHOTO_VIEW_"
        val GA_WIFI_SCAN_ = "WIFI_SCAN_"
        val GA_WIFI_LIST_ = "WIFI_LIST_"
        val GA_WIFI_PASS_ = "WIFI_PASS_"
        val ADS_DEFAULT_ID = "ADS_DEFAULT_ID_"

        /**
         * Page prefixes. Each value ends in an underscore, so joining one with an action such as
         * CLICK gives a key like "HOME_PAGE_CLICK".
         */
        val LANG_PAGE = "LANG_PAGE_"
        val APP_DETAILS_PAGE = "APP_DETAIL_"
        val PERMISSION_PAGE = "PERMISSION_PAGE_"
        val BATCH_UNSI_PAGE = "BATCH_UNSI_PAGE_"
        val TUT_REMOTE_PAGE = "TUT_REMOTE_PAGE_"
        val TUT_SCREEN_PAGE = "TUT_SCREEN_PAGE_"
        val TV_REMOT_PAGE = "TV_REMOT_PAGE_"
        val HOME_PAGE = "HOME_PAGE_"
        val SCAN_PAGE = "SCAN_PAGE_"
        val TUT_WA_PAGE = "TUT_WA_PAGE_"
        val CUST_BROWSER_PAGE = "CUST_BROWSER_PAGE_"
        val TRANS_LAUNCH_PAGE = "TRANS_LAUNCH_PAGE_"
        val HELP_PAGE = "HELP_PAGE_"
        val ALL_MEDIA_PAGE = "ALL_MEDIA_PAGE_"
        val SETTING_PAGE = "SETTING_PAGE_"
        val SHOW_TOOL_PAGE = "SHOW_TOOL_PAGE_"
        val SETTINF_PAGE = "SETTINF_PAGE_"
        val APP_USES_PAGE = "APP_USES_PAGE_"
        /**
         * Ad-format prefixes. They end in an underscore like the page prefixes above, so they can
         * be combined in the same way, as in "BANNER_ADS_" + "REQUEST".
         */
        val BANNER_ADS = "BANNER_ADS_"
        val FULL_ADS = "FULL_ADS_"
        val ONBOARD_FULL_ADS = "Onboard_FULL_ADS_"

        /**
         * Ad-slot prefixes. Each value differs from the others, so keys built from different slots
         * never collide.
         */
        val BANNER_FOOTER = "BANNER_FOOTER_"
        val BANNER_HEADER = "BANNER_HEADER_"
        val BANNER_RECTANGLE = "BANNER_RECT_"
        val NATIVE_ADS = "NATIVE_ADS_"
        val NATIVE_MEDIUM = "NATIVE_MEDIUM_"

        /**
         * These three action names have no trailing underscore and so are complete suffixes. For
         * example, BANNER_FOOTER + IMPRESSION gives "BANNER_FOOTER_IMPRESSION".
         */
        val REQUEST = "REQUEST"
        val IMPRESSION = "IMPRESSION"
        val CLICK = "CLICK"

        /**
         * Ends in an underscore so that a numeric code can follow: appending 3 gives
         * "FAILED_WITH_CODE_3".
         */
        val FAILED = "FAILED_WITH_CODE_"

        /**
         * GA_LANGUAGE_PAGE has no trailing underscore, unlike the activity prefixes after it.
         * Appending text to it directly would therefore run the words together.
         */
        val GA_LANGUAGE_PAGE = "LANGUAGE_PAGE"
        val GA_SPLASH_ACTIVITY = "SPLASH_ACTI_"
        val GA_PERMISSION_ACTIVITY = "PERMISSION_ACTI_"
        val GA_MAIN_ACTIVITY = "MAIN_ACTI_"
        val GA_SETT_ACTIVITY = "SETT_ACTI_"
        val GA_USES_DETAILS_ACTIVITY = "USES_DETAILS_ACTI_"
        val GA_DETAILS_ACTIVITY = "DETAILS_ACTI_"
        val GA_BATCH_ACT = "BATCH_ACT_"
        val GA_DUPLICATE_PHOTO = "DUPLICATE_PHOTO_"
        val GA_APP_USES = "APPUSE_"
        val GA_APPS_RESTORE = "APP_RESTORE_"
        val GA_UPDATE_PAGE = "UPDATE_PAGE_"
        val GA_PROGRESS_PAGE = "PROGRESS_PAGE_"
        val GA_SUGGESTED_PAGE = "SUGGESTED_PAGE_"
        val GA_CLEANED_PAGE = "CLEANED_PAGE_"
        val GA_OS_UPDATE = "OS_UPDATE_"
        val GA_INSTALL_PROMPT = "INSTALL_PROMPT_"
        val GA_DISPLAY_INFO = "DISPLAY_INFO_"
        val GA_SENSORS_INFO = "SENSORS_INFO_"
        val GA_CAMERA_INFO = "CAMERA_INFO_"
        val GA_NETWORK_INFO = "NETWORK_INFO_"
        val GA_INT_SPEED_HIS = "INT_SPEED_HIS_"
        val GA_BATTERY_INFO = "BATTERY_INFO_"
        val GA_STORAGE_INFO = "STORAGE_INFO_"
        val GA_PROCESSOR_INFO = "PROCESSOR_INFO_"
        val GA_DEVICE_DETAILS = "DEVICE_DETAILS_"
        val GA_IP_INFO = "IP_INFO_"
        val GA_STORAGE_PAGE = "STORAGE_PAGE_"
        val GA_TUTORIAL_ACTIVITY = "TUTORIAL_ACTI_"
        val GA_TRANS_ACTIVITY = "TRANS_ACTI_"

        /**
         * Complete tutorial names declared as `const val`. Pages 2 and 3 each have separate PREV
         * and NEXT keys, while the generic NEXT, PREVIOUS and SKIP keys are not tied to a page.
         */
        const val GA_TUTORIAL_PAGE = "TUTORIAL_PAGE"
        const val GA_TUTORIAL_2_PAGE = "TUTORIAL_PAGE2"
        const val GA_TUTORIAL_2_PAGE_PREV = "TUTORIAL_PAGE2_PREV"
        const val GA_TUTORIAL_2_PAGE_NEXT = "TUTORIAL_PAGE2_NEXT"
        const val GA_TUTORIAL_3_PAGE = "TUTORIAL_PAGE3"
        const val GA_TUTORIAL_3_PAGE_PREV = "TUTORIAL_PAGE3_PREV"
        const val GA_TUTORIAL_3_PAGE_NEXT = "TUTORIAL_PAGE3_NEXT"
        const val GA_TUTORIAL_NEXT = "TUTORIAL_NEXT"
        const val GA_TUTORIAL_PREVIOUS = "TUTORIAL_PREVIOUS"
        const val GA_TUTORIAL_SKIP = "TUTORIAL_SKIP"

        /**
         * These values use mixed case and, in GA_WHO_ON_MY, spaces. GA_SPEED_TEST ("Speed_Test")
         * and GA_SPEEDTEST ("Speedtest") hold different strings and cannot stand in for each
         * other.
         */
        val GA_MENU_BAR = "Menubar"
        val GA_SPEED_TEST = "Speed_Test"
        val GA_DEVICE_INFO = "Device_Inf"
        val GA_SYSTEM = "System"
        val GA_INSTALLED = "Installed"
        val GA_UPDATE_CENTER = "Update_Cen"
        val GA_WHO_ON_MY = "Who on my"
        val GA_SPEEDTEST = "Speedtest"
        val GA_LEFTMENU = "Leftmenu"
        val GA_DASHBOARD = "Dashboard"
        val GA_APPUPDATE = "Appupdated"
        val GA_TRANSPARENT_ACTIVITY = "TRANSLAUNCH_PAGE"

        /**
         * A single fallback name, declared as `const val` so it is inlined at every use.
         */
        const val DEFAULT = "DEFAULT"

        /**
         * Lowercase, space-separated event names. EVENT_WIFI ("wifipassword") and EVENT_DASH_WIFI
         * ("wifi") are different strings.
         */
        const val EVENT_PHONE_DETAILS = "phone details"
        const val EVENT_CONNECTED_DEVICE = "connected devic"
        const val EVENT_SPEEPTEST = "speed test"
        const val EVENT_WIFI = "wifipassword"
        const val EVENT_DASH_WIFI = "wifi"
        const val EVENT_DASH_NETBLOCKER = "netblocker"
        const val EVENT_DASH_VPN = "vpn"
        const val EVENT_SETTING = "settings"
        const val EVENT_LANG = "language"

        /**
         * Each member name here equals its value. Renaming a member in code leaves the string
         * unchanged, but editing the string changes the key that anything matching on it sees.
         */
        const val allfeature ="allfeature"
        const val system="system"
        const val begintest="begintest"
        const val osupdate ="osupdate"
        const val installed="installed"
        const val applist="applist"
        const val storageinfo="storageinfo"
        const val wifipass="wifipass"
        const val deviceinfo="deviceinfo"
        const val speedtest="speedtest"
        const val updatemoreapps ="updatemoreapps"
        const val osinfo="osinfo"
        const val apprecovery="apprecovery"
        const val batchunistaller ="batchunistaller"
        const val dupclean="dupclean"
        const val appusage="appusage"
        const val changelanguage="changelanguage"
        const val checkupdate="checkupdate"

        /**
         * Lowercase names with spaces, used as complete strings.
         */
        const val IP_LIST = "ip list"
        const val HISTORY_BTN = "history button"

        /**
         * Complete dialog and toggle names, declared as run-time `val`.
         */
        val GA_DIALOG_NET_WONT_WORK = "DIALOG_NET_WONT_WORK"
        val GA_ENABLE_NET_BLOCK = "ENABLE_NET_BLOCK"
        val GA_BATTERY_SAVER_DIALOG = "BATTERY_SAVER_DIALOG"

        /**
         * The two error keys end in an underscore so that detail can be appended, for example an
         * error code giving "FIREBASE_CONSENT_ERROR_2". The four keys after them are complete
         * names.
         */
        const val FIREBASE_CONSENT_ERROR = "FIREBASE_CONSENT_ERROR_"
        const val FIREBASE_CONSENT_FORM_ERROR = "FIREBASE_CONSENT_FORM_ERROR_"
        const val FIREBASE_CONSENT_PREVIOUS_SESSION = "FIREBASE_CONSENT_PREVIOUS_SESSION"
        const val FIREBASE_CONSENT_REQUEST = "FIREBASE_CONSENT_REQUEST"
        const val FIREBASE_CONSENT_AVAILABLE = "FIREBASE_CONSENT_AVAILABLE"
        const val FIREBASE_CONSENT_NOT_AVAILABLE = "FIREBASE_CONSENT_NOT_AVAILABLE"

        /**
         * First billing-page group: showing the page, then one click key for each plan.
         */
        val FIREBASE_INAPP_SHOW_PAGE = "SHOW_BILLING_PAGE"
        val FIREBASE_INAPP_ITEM_CLICK_FREE = "BILLING_PAGE_ITEM_CLICK_FREE"
        val FIREBASE_INAPP_ITEM_CLICK_PRO = "BILLING_PAGE_ITEM_CLICK_PRO"
        val FIREBASE_INAPP_ITEM_CLICK_WEEKLY = "BILLING_PAGE_ITEM_CLICK_WEEKLY"
        val FIREBASE_INAPP_ITEM_CLICK_MONTHLY = "BILLING_PAGE_ITEM_CLICK_MONTHLY"
        val FIREBASE_INAPP_ITEM_CLICK_QUARTERLY = "BILLING_PAGE_ITEM_CLICK_QUARTERLY"
        val FIREBASE_INAPP_ITEM_CLICK_HALFYEARLY = "BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY"
        val FIREBASE_INAPP_ITEM_CLICK_YEARLY = "BILLING_PAGE_ITEM_CLICK_YEARLY"

        /**
         * Actions on the first billing page other than choosing a plan.
         */
        val FIREBASE_INAPP_ATTEMPT_SUBS_BTN_CLICK = "ATTEMPT_SUBS_BTN_CLICK"
        val FIREBASE_INAPP_CONTINUE_WITH_ADS = "BILLING_PAGE_CONTINUE_WITH_ADS"
        val FIREBASE_INAPP_MANAGE_CLICK = "BILLING_MANAGE_SUBS_CLICK"
        val FIREBASE_INAPP_EXIT = "BILLING_PAGE_EXIT"

        /**
         * Purchase outcomes for the first group. SETDATA is kept apart from the success, fail and
         * cancel keys.
         */
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL = "PURCHASE_SUCCESSFULL"
        val FIREBASE_INAPP_PURCHASE_FAIL = "PURCHASE_FAILED"
        val FIREBASE_INAPP_PURCHASE_USER_CANCEL = "PURCHASE_USER_CANCELED"
        val FIREBASE_INAPP_PURCHASE_SETDATA = "SET_PURCHASEDATA"


        /**
         * Success keys for each plan, one to one with the ITEM_CLICK keys above, so adding a plan
         * means adding a key to both lists.
         */
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_PRO = "BILLING_LIFETIME_SUCCESS"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_WEEKLY = "BILLING_WEEKLY_SUCCESS"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_MONTHLY = "BILLING_MONTHLY_SUCCESS"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_QUARTERLY = "BILLING_QUARTERLY_SUCCESS"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_HALF_YEARLY = "BILLING_HALFYEARLY_SUCCESS"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_YEARLY = "BILLING_YEARLY_SUCCESS"





        /**
         * Second billing-page group. It mirrors the first member for member with a 2 suffix, and
         * most values carry the 2 as well, so keys from the two pages never share a string.
         */
        val FIREBASE_INAPP_SHOW_PAGE2 = "SHOW_BILLING_PAGE2"
        val FIREBASE_INAPP_ITEM_CLICK_FREE2 = "BILLING_PAGE_ITEM_CLICK_FREE2"
        val FIREBASE_INAPP_ITEM_CLICK_PRO2 = "BILLING_PAGE_ITEM_CLICK_PRO2"
        val FIREBASE_INAPP_ITEM_CLICK_WEEKLY2 = "BILLING_PAGE_ITEM_CLICK_WEEKLY2"
        val FIREBASE_INAPP_ITEM_CLICK_MONTHLY2 = "BILLING_PAGE_ITEM_CLICK_MONTHLY2"
        val FIREBASE_INAPP_ITEM_CLICK_QUARTERLY2 = "BILLING_PAGE_ITEM_CLICK_QUARTERLY2"
        val FIREBASE_INAPP_ITEM_CLICK_HALFYEARLY2 = "BILLING_PAGE_ITEM_CLICK_FREE_HALFYEARLY2"
        val FIREBASE_INAPP_ITEM_CLICK_YEARLY2 = "BILLING_PAGE_ITEM_CLICK_YEARLY2"

        val FIREBASE_INAPP_ATTEMPT_SUBS_BTN_CLICK2 = "BILLING_PAGE_ATTEMPT_SUBS_BTN_CLICK2"
        val FIREBASE_INAPP_CONTINUE_WITH_ADS2 = "BILLING_PAGE_CONTINUE_WITH_ADS2"
        val FIREBASE_INAPP_MANAGE_CLICK2 = "BILLING_MANAGE_SUBS_CLICK2"
        val FIREBASE_INAPP_EXIT2 = "BILLING_PAGE_EXIT2"

        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL2 = "BILLING_PAGE_PURCHASE_SUCCESSFULL2"
        val FIREBASE_INAPP_PURCHASE_FAIL2 = "BILLING_PAGE_PURCHASE_FAILED2"
        val FIREBASE_INAPP_PURCHASE_USER_CANCEL2 = "BILLING_PAGE_PURCHASE_USER_CANCELED2"
        val FIREBASE_INAPP_PURCHASE_SETDATA2 = "BILLING_PAGE_SET_PURCHASEDATA2"


        /**
         * Per-plan success keys for the second group, following a different naming pattern from
         * the first group's per-plan keys.
         */
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_PRO2 = "BILLING_PAGE_SUCCESSFULL_Billing_Pro2"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_WEEKLY2 = "BILLING_PAGE_SUCCESSFULL_Billing_Weekly2"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_MONTHLY2 = "BILLING_PAGE_SUCCESSFULL_Billing_Monthly2"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_QUARTERLY2 = "BILLING_PAGE_SUCCESSFULL_Billing_Quarterly2"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_HALF_YEARLY2 = "BILLING_PAGE_SUCCESSFULL_Billing_HalfYear2"
        val FIREBASE_INAPP_PURCHASE_SUCCESSFULL_YEARLY2 = "BILLING_PAGE_SUCCESSFULL_Billing_Yearly2"

        val FIREBASE_INAPP_MANAGE="BILLING_WEEKLY_SUCCESS"

        /**
         * Generic click and after-purchase keys. The after-purchase key ends in an underscore, so
         * text appended to it forms the full key.
         */
        val FIREBASE_INAPP_PURCHASE_CLICK = "BILLING_PAGE_ITEM_CLICK"

        val FIREBASE_BILLING_PURCHASE_EVENT = "BILLING_AFTER_PURCHASE_SUCCESS_"


        /**
         * BILLING_LIST_PAGE and FIREBASE_BILLING_PURCHASE_EVENT2 end in an underscore and take a
         * suffix, while FIREBASE_INAPP_PURCHASE_CLICK2 is a complete name.
         */
        val BILLING_LIST_PAGE = "BILLING_LIST_PAGE_"
        val FIREBASE_INAPP_PURCHASE_CLICK2 = "AN_BILLING_PAGE_ITEM_CLICK2"
        val FIREBASE_BILLING_PURCHASE_EVENT2 = "BILLING_AFTER_PURCHASE_SUCCESS2_"

        /**
         * Two pairs of lowercase values, declared as `const val`: the first pair names redirect
         * types ("direct" or "app") and the second names view types ("browser" or "webview").
         */
        const val AFTER_CALL_CDO_VIEW_REDIRECT_TYPE_DIRECT = "direct"
        const val AFTER_CALL_CDO_VIEW_REDIRECT_TYPE_APP = "app"
        const val AFTER_CALL_CDO_VIEW_TYPE_BROWSER = "browser"
        const val AFTER_CALL_CDO_VIEW_TYPE_WEBVIEW = "webview"
    }





}
