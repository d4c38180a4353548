/*
 * Defines the fixed set of stat event names as String constants, each tagged with a marker
 * annotation that is kept only in source, and builds one subset of them on demand. Callers read a
 * constant by field name and get its value, whose exact spelling and casing is what tells one
 * event from another. getCriticalStats builds that subset from the same fields, so renaming a
 * field updates both places, while changing a value changes every use. No mutable state is shared,
 * because the constants are immutable and each call builds a new list, so calls can come in any
 * order.
 */
package com.calldorado.stats;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Holds only static members and keeps no instance state. It declares no constructor, so Java
 * supplies a public no-argument one. Each field below is a static final String initialised from a
 * literal, which makes it a compile-time constant. Javac copies that text into every class that
 * reads it, so an edited value reaches those classes only once they are recompiled too. The same
 * property lets these fields serve as case labels in a switch on String.
 */
public class AutoGenStats {
    @StatName
    public static final String ACTIVITYFILL = "ActivityFill";
    /**
     * Callers get the value, not the field name. ACTIVITYFILLOLD yields the mixed-case text
     * ActivityFillOld, while most later values are all lowercase. String.equals is case-sensitive,
     * so ActivityFillOld and activityfillold count as two different names.
     */
    @StatName
    public static final String ACTIVITYFILLOLD = "ActivityFillOld";
    /**
     * A suffixed variant keeps the base value's casing and adds a lowercase tail, so
     * ACTIVITYFILL_AC gives ActivityFill_ac. Nothing here derives one value from another, so a new
     * variant must be written out as a full literal in the same style.
     */
    @StatName
    public static final String ACTIVITYFILL_AC = "ActivityFill_ac";
    @StatName
    public static final String ACTIVITYFILL_WEATHER = "ActivityFill_weather";
    @StatName
    public static final String ACTIVITYNOFILL = "ActivityNoFill";
    @StatName
    public static final String ACTIVITYSHOWN = "ActivityShown";
    /**
     * From here on, most values are the field name in lowercase, so AC_REMINDER_CREATE becomes
     * ac_reminder_create. This mapping shows only in the literals and no code enforces it, so a
     * mistyped value still compiles.
     */
    @StatName
    public static final String AC_REMINDER_CREATE = "ac_reminder_create";
    @StatName
    public static final String AC_RENDERED = "ac_rendered";
    @StatName
    public static final String AC_SMS_SEND = "ac_sms_send";
    @StatName
    public static final String AC_SMS_SEND_NATIVE = "ac_sms_send_native";
    /**
     * ADSHOWN sorts before AD_APP_EXIT because fields are ordered by character code, and the
     * letter S comes before the underscore. Keeping that order when inserting makes an existing
     * name easy to find. Two fields with the same value would be impossible to tell apart for
     * anything that receives only the string.
     */
    @StatName
    public static final String ADSHOWN = "AdShown";
    @StatName
    public static final String ADSHOWN_AC = "AdShown_ac";
    @StatName
    public static final String ADSHOWN_WEATHER = "AdShown_weather";
    /**
     * Each outcome for a single ad, such as app_exit, click, closed, failed, impression or loaded,
     * has its own constant. None of the ad_ values is read by getCriticalStats, which takes the
     * AdShown family instead.
     */
    @StatName
    public static final String AD_APP_EXIT = "ad_app_exit";
    @StatName
    public static final String AD_CLICK = "ad_click";
    @StatName
    public static final String AD_CLOSED = "ad_closed";
    @StatName
    public static final String AD_COLLAPSED = "ad_collapsed";
    @StatName
    public static final String AD_DFP_NPA_REQUESTED = "ad_dfp_npa_requested";
    @StatName
    public static final String AD_EXPANDED = "ad_expanded";
    @StatName
    public static final String AD_FAILED = "ad_failed";
    @StatName
    public static final String AD_IMPRESSION = "ad_impression";
    /**
     * AD_IMPRESSION's value is a prefix of ad_impression_dfp, so only an exact equals comparison
     * keeps the two apart.
     */
    @StatName
    public static final String AD_IMPRESSION_DFP = "ad_impression_dfp";
    /**
     * The ad_interstitial_ values run in alphabetical order of their last word (click, closed,
     * displayed, failed, impression, left_application, loaded, requested). That order says nothing
     * about when each one is recorded.
     */
    @StatName
    public static final String AD_INTERSTITIAL_CLICK = "ad_interstitial_click";
    @StatName
    public static final String AD_INTERSTITIAL_CLOSED = "ad_interstitial_closed";
    @StatName
    public static final String AD_INTERSTITIAL_DISPLAYED = "ad_interstitial_displayed";
    @StatName
    public static final String AD_INTERSTITIAL_FAILED = "ad_interstitial_failed";
    @StatName
    public static final String AD_INTERSTITIAL_IMPRESSION = "ad_interstitial_impression";
    @StatName
    public static final String AD_INTERSTITIAL_LEFT_APPLICATION = "ad_interstitial_left_application";
    @StatName
    public static final String AD_INTERSTITIAL_LOADED = "ad_interstitial_loaded";
    @StatName
    public static final String AD_INTERSTITIAL_REQUESTED = "ad_interstitial_requested";
    @StatName
    public static final String AD_LIMIT_OVERLAY_CLICK = "ad_limit_overlay_click";
    @StatName
    public static final String AD_LIMIT_OVERLAY_SHOW = "ad_limit_overlay_show";
    @StatName
    public static final String AD_LIMIT_WATERFALL_EXCEED = "ad_limit_waterfall_exceed";
    @StatName
    public static final String AD_LIMIT_WATERFALL_START = "ad_limit_waterfall_start";
    @StatName
    public static final String AD_LOADED = "ad_loaded";
    @StatName
    public static final String AD_RENDERED = "ad_rendered";
    /**
     * Digits inside a value are plain text. ad_shown_1200ms_after_notification holds 1200ms as
     * characters, and nothing here parses or compares that number.
     */
    @StatName
    public static final String AD_SHOWN_1200MS_AFTER_NOTIFICATION = "ad_shown_1200ms_after_notification";
    /**
     * The ad_shown_less and ad_shown_more values use underscores between digits, such as less0_8,
     * and contain no period. A caller must match the exact text, for example ad_shown_less1_2.
     */
    @StatName
    public static final String AD_SHOWN_LESS0_8 = "ad_shown_less0_8";
    @StatName
    public static final String AD_SHOWN_LESS1_0 = "ad_shown_less1_0";
    @StatName
    public static final String AD_SHOWN_LESS1_2 = "ad_shown_less1_2";
    @StatName
    public static final String AD_SHOWN_MORE1_2 = "ad_shown_more1_2";
    /**
     * AFTERCALL_ values begin with aftercall_, with no separator between after and call. The
     * AFTER_CALL_ group further down begins with after_call_ instead. The two prefixes are
     * different strings, so startsWith("aftercall_") does not match
     * after_call_shown_from_notification.
     */
    @StatName
    public static final String AFTERCALL_APP_ICON_CLICK = "aftercall_app_icon_click";
    @StatName
    public static final String AFTERCALL_BACK_BADGE_SHOWN = "aftercall_back_badge_shown";
    @StatName
    public static final String AFTERCALL_CLICK_ADD_ACCIDENTAL = "aftercall_click_add_accidental";
    @StatName
    public static final String AFTERCALL_CLICK_AD_ACCIDENTAL = "aftercall_click_ad_accidental";
    @StatName
    public static final String AFTERCALL_CLICK_BACK_ACTIVE = "aftercall_click_back_active";
    @StatName
    public static final String AFTERCALL_CLICK_BLOCK = "aftercall_click_block";
    @StatName
    public static final String AFTERCALL_CLICK_BLOCK_CANCEL = "aftercall_click_block_cancel";
    @StatName
    public static final String AFTERCALL_CLICK_BLOCK_SUBMIT = "aftercall_click_block_submit";
    @StatName
    public static final String AFTERCALL_CLICK_CALL = "aftercall_click_call";
    @StatName
    public static final String AFTERCALL_CLICK_CALLLOG = "aftercall_click_calllog";
    @StatName
    public static final String AFTERCALL_CLICK_CALLYOULATER = "aftercall_click_callyoulater";
    @StatName
    public static final String AFTERCALL_CLICK_CALL_AB = "aftercall_click_call_ab";
    @StatName
    public static final String AFTERCALL_CLICK_CALL_COUNTER = "aftercall_click_call_counter";
    @StatName
    public static final String AFTERCALL_CLICK_CANTTALKRIGHTNOW = "aftercall_click_canttalkrightnow";
    @StatName
    public static final String AFTERCALL_CLICK_CARD_LIST = "aftercall_click_card_list";
    @StatName
    public static final String AFTERCALL_CLICK_EDIT = "aftercall_click_edit";
    @StatName
    public static final String AFTERCALL_CLICK_FAVOURITE = "aftercall_click_favourite";
    @StatName
    public static final String AFTERCALL_CLICK_FEATURE = "aftercall_click_feature";
    @StatName
    public static final String AFTERCALL_CLICK_GOPREMIUM = "aftercall_click_gopremium";
    @StatName
    public static final String AFTERCALL_CLICK_GREETINGS = "aftercall_click_greetings";
    @StatName
    public static final String AFTERCALL_CLICK_HELPUSIMPROVE = "aftercall_click_helpusimprove";
    @StatName
    public static final String AFTERCALL_CLICK_HISTORY = "aftercall_click_history";
    @StatName
    public static final String AFTERCALL_CLICK_MAPS = "aftercall_click_maps";
    @StatName
    public static final String AFTERCALL_CLICK_MINIMIZE_AB = "aftercall_click_minimize_ab";
    @StatName
    public static final String AFTERCALL_CLICK_NATIVE = "aftercall_click_native";
    @StatName
    public static final String AFTERCALL_CLICK_NEWS = "aftercall_click_news";
    @StatName
    public static final String AFTERCALL_CLICK_QUICK_SMS = "aftercall_click_quick_sms";
    @StatName
    public static final String AFTERCALL_CLICK_QUOTES = "aftercall_click_quotes";
    @StatName
    public static final String AFTERCALL_CLICK_RATE_SUBMIT = "aftercall_click_rate_submit";
    @StatName
    public static final String AFTERCALL_CLICK_REMINDER = "aftercall_click_reminder";
    /**
     * The three reminder delays are written into the text as 1_hour, 30_min and 5_min. As strings
     * they sort with 1_hour before 30_min and 5_min, so nothing here orders them by duration.
     */
    @StatName
    public static final String AFTERCALL_CLICK_REMINDER_1_HOUR = "aftercall_click_reminder_1_hour";
    @StatName
    public static final String AFTERCALL_CLICK_REMINDER_30_MIN = "aftercall_click_reminder_30_min";
    @StatName
    public static final String AFTERCALL_CLICK_REMINDER_5_MIN = "aftercall_click_reminder_5_min";
    @StatName
    public static final String AFTERCALL_CLICK_REMINDER_CANCEL = "aftercall_click_reminder_cancel";
    @StatName
    public static final String AFTERCALL_CLICK_REMINDER_CUSTOMIZE = "aftercall_click_reminder_customize";
    @StatName
    public static final String AFTERCALL_CLICK_SAVE = "aftercall_click_save";
    @StatName
    public static final String AFTERCALL_CLICK_SEARCHONGOOGLE = "aftercall_click_searchongoogle";
    @StatName
    public static final String AFTERCALL_CLICK_SETTINGS = "aftercall_click_settings";
    @StatName
    public static final String AFTERCALL_CLICK_SMS = "aftercall_click_sms";
    @StatName
    public static final String AFTERCALL_CLICK_SMSCALLLATER = "aftercall_click_smscalllater";
    @StatName
    public static final String AFTERCALL_CLICK_SMSCUSTOMIZE = "aftercall_click_smscustomize";
    @StatName
    public static final String AFTERCALL_CLICK_SMSONMYWAY = "aftercall_click_smsonmyway";
    @StatName
    public static final String AFTERCALL_CLICK_UNBLOCK = "aftercall_click_unblock";
    @StatName
    public static final String AFTERCALL_CLICK_WARNYOURFRIENDS = "aftercall_click_warnyourfriends";
    @StatName
    public static final String AFTERCALL_CLICK_WEATHER = "aftercall_click_weather";
    @StatName
    public static final String AFTERCALL_CLICK_WRITEEMAIL = "aftercall_click_writeemail";
    /**
     * AFTERCALL_CREATED is a different value from FIRST_AFTERCALL further down, and only
     * FIRST_AFTERCALL is read by getCriticalStats.
     */
    @StatName
    public static final String AFTERCALL_CREATED = "aftercall_created";
    @StatName
    public static final String AFTERCALL_IDENTIFY_CONTACT_CLICK_CANCEL = "aftercall_identify_contact_click_cancel";
    @StatName
    public static final String AFTERCALL_IDENTIFY_CONTACT_CLICK_SUBMIT = "aftercall_identify_contact_click_submit";
    @StatName
    public static final String AFTERCALL_NO_ANSWER_CARD_CLICKED = "aftercall_no_answer_card_clicked";
    @StatName
    public static final String AFTERCALL_NO_ANSWER_CARD_SHOW = "aftercall_no_answer_card_show";
    @StatName
    public static final String AFTERCALL_QUOTE_CARD_CLICKED = "aftercall_quote_card_clicked";
    @StatName
    public static final String AFTERCALL_SEARCH_COMMITED = "aftercall_search_commited";
    @StatName
    public static final String AFTERCALL_SEARCH_SCREEN_SHOW = "aftercall_search_screen_show";
    @StatName
    public static final String AFTERCALL_SHOWN_FAVOURITE = "aftercall_shown_favourite";
    @StatName
    public static final String AFTERCALL_SMS_PERMISSION_ACCEPT = "aftercall_sms_permission_accept";
    @StatName
    public static final String AFTERCALL_SMS_PERMISSION_DENY = "aftercall_sms_permission_deny";
    @StatName
    public static final String AFTERCALL_SMS_PERMISSION_NEVERASKAGAIN = "aftercall_sms_permission_neveraskagain";
    /**
     * aftercall_weather_card_shown is a prefix of aftercall_weather_card_shown_first, so only
     * exact comparison tells the two apart.
     */
    @StatName
    public static final String AFTERCALL_WEATHER_CARD_CLICKED = "aftercall_weather_card_clicked";
    @StatName
    public static final String AFTERCALL_WEATHER_CARD_SHOWN = "aftercall_weather_card_shown";
    @StatName
    public static final String AFTERCALL_WEATHER_CARD_SHOWN_FIRST = "aftercall_weather_card_shown_first";
    /**
     * These four values share the after_call_ prefix. The last three extend
     * after_call_shown_from_notification with a suffix, so a prefix match on the first value also
     * accepts the other three, while equals accepts only itself.
     */
    @StatName
    public static final String AFTER_CALL_SHOWN_FROM_NOTIFICATION = "after_call_shown_from_notification";
    @StatName
    public static final String AFTER_CALL_SHOWN_FROM_NOTIFICATION_LATEST_CALL = "after_call_shown_from_notification_latest_call";
    @StatName
    public static final String AFTER_CALL_SHOWN_FROM_NOTIFICATION_MISSED_CALL = "after_call_shown_from_notification_missed_call";
    @StatName
    public static final String AFTER_CALL_SHOWN_FROM_NOTIFICATION_NO_ANSWER = "after_call_shown_from_notification_no_answer";
    @StatName
    public static final String AFTER_UPDATE_FIRST_AFTERCALL = "after_update_first_aftercall";
    @StatName
    public static final String AFTER_UPDATE_FIRST_CALL = "after_update_first_call";
    @StatName
    public static final String AV_AD_IMPRESSION = "av_ad_impression";
    @StatName
    public static final String AV_AD_IMPRESSION_ERROR = "av_ad_impression_error";
    /**
     * Each of the five states (california, colorado, connecticut, utah, virginia) has the same
     * three suffixes: _settings_disabled, _settings_opened and _settings_shown. All fifteen are
     * separate literals, not built from parts. Adding a state means adding three constants by
     * hand, each in its sorted place.
     */
    @StatName
    public static final String CALIFORNIA_STATE_LEGISLATION_SETTINGS_DISABLED = "california_state_legislation_settings_disabled";
    @StatName
    public static final String CALIFORNIA_STATE_LEGISLATION_SETTINGS_OPENED = "california_state_legislation_settings_opened";
    @StatName
    public static final String CALIFORNIA_STATE_LEGISLATION_SETTINGS_SHOWN = "california_state_legislation_settings_shown";
    /**
     * Several call_blocking_ values form pairs, such as calllog_save/calllog_delete,
     * manual_save/manual_cancel and hiddennumbers_activated/deactivated. Each side is its own
     * constant, so recording both outcomes needs both names.
     */
    @StatName
    public static final String CALL_BLOCKING_ADDMANUAL_CALLLOG = "call_blocking_addmanual_calllog";
    @StatName
    public static final String CALL_BLOCKING_ADDMANUAL_CONTACTS = "call_blocking_addmanual_contacts";
    @StatName
    public static final String CALL_BLOCKING_ADDMANUAL_MANUAL = "call_blocking_addmanual_manual";
    @StatName
    public static final String CALL_BLOCKING_ADDMANUAL_PREFIX = "call_blocking_addmanual_prefix";
    @StatName
    public static final String CALL_BLOCKING_BLOCKTYPE_HANGUP_SELECTED = "call_blocking_blocktype_hangup_selected";
    @StatName
    public static final String CALL_BLOCKING_BLOCKTYPE_MUTE_SELECTED = "call_blocking_blocktype_mute_selected";
    @StatName
    public static final String CALL_BLOCKING_CALLLOG_DELETE = "call_blocking_calllog_delete";
    @StatName
    public static final String CALL_BLOCKING_CALLLOG_SAVE = "call_blocking_calllog_save";
    @StatName
    public static final String CALL_BLOCKING_CONTACTS_DELETE = "call_blocking_contacts_delete";
    @StatName
    public static final String CALL_BLOCKING_CONTACTS_SAVE = "call_blocking_contacts_save";
    @StatName
    public static final String CALL_BLOCKING_HIDDENNUMBERS_ACTIVATED = "call_blocking_hiddennumbers_activated";
    @StatName
    public static final String CALL_BLOCKING_HIDDENNUMBERS_DEACTIVATED = "call_blocking_hiddennumbers_deactivated";
    @StatName
    public static final String CALL_BLOCKING_INTERNATIONALNUMBERS_ACTIVATED = "call_blocking_internationalnumbers_activated";
    @StatName
    public static final String CALL_BLOCKING_INTERNATIONALNUMBERS_DEACTIVATED = "call_blocking_internationalnumbers_deactivated";
    @StatName
    public static final String CALL_BLOCKING_MANUAL_CANCEL = "call_blocking_manual_cancel";
    @StatName
    public static final String CALL_BLOCKING_MANUAL_SAVE = "call_blocking_manual_save";
    @StatName
    public static final String CALL_BLOCKING_MYLIST_SHOWN = "call_blocking_mylist_shown";
    @StatName
    public static final String CALL_BLOCKING_PREFIX_CANCEL = "call_blocking_prefix_cancel";
    @StatName
    public static final String CALL_BLOCKING_PREFIX_SAVE = "call_blocking_prefix_save";
    @StatName
    public static final String CALL_BLOCKING_SETTINGS_CDO_UI = "call_blocking_settings_cdo_ui";
    @StatName
    public static final String CALL_BLOCKING_SETTINGS_LOCAL_UI = "call_blocking_settings_local_ui";
    @StatName
    public static final String CLIENT_UPDATE = "client_update";
    @StatName
    public static final String COLORADO_STATE_LEGISLATION_SETTINGS_DISABLED = "colorado_state_legislation_settings_disabled";
    @StatName
    public static final String COLORADO_STATE_LEGISLATION_SETTINGS_OPENED = "colorado_state_legislation_settings_opened";
    @StatName
    public static final String COLORADO_STATE_LEGISLATION_SETTINGS_SHOWN = "colorado_state_legislation_settings_shown";
    @StatName
    public static final String CONNECTICUT_STATE_LEGISLATION_SETTINGS_DISABLED = "connecticut_state_legislation_settings_disabled";
    @StatName
    public static final String CONNECTICUT_STATE_LEGISLATION_SETTINGS_OPENED = "connecticut_state_legislation_settings_opened";
    @StatName
    public static final String CONNECTICUT_STATE_LEGISLATION_SETTINGS_SHOWN = "connecticut_state_legislation_settings_shown";
    /**
     * DAILY_INIT_DATA's value is a prefix of the three partner values after it, and
     * daily_init_data_partner_p3 is a prefix of daily_init_data_partner_p3_failed. Only exact
     * equality keeps them apart.
     */
    @StatName
    public static final String DAILY_INIT_DATA = "daily_init_data";
    @StatName
    public static final String DAILY_INIT_DATA_PARTNER_P3 = "daily_init_data_partner_p3";
    @StatName
    public static final String DAILY_INIT_DATA_PARTNER_P3_FAILED = "daily_init_data_partner_p3_failed";
    @StatName
    public static final String DAILY_INIT_DATA_PARTNER_TU = "daily_init_data_partner_tu";
    /**
     * DARK_MODE_ENABLED has no matching disabled value, unlike the on/off pairs among the settings
     * values further down.
     */
    @StatName
    public static final String DARK_MODE_ENABLED = "dark_mode_enabled";
    /**
     * The dau_ values pair two tags (p3, tu) with two suffixes (consent, location), giving four
     * literals. The tags are used exactly as written.
     */
    @StatName
    public static final String DAU_P3_CONSENT = "dau_p3_consent";
    @StatName
    public static final String DAU_P3_LOCATION = "dau_p3_location";
    @StatName
    public static final String DAU_TU_CONSENT = "dau_tu_consent";
    @StatName
    public static final String DAU_TU_LOCATION = "dau_tu_location";
    /**
     * Several first_ and _first values from here on are also read by getCriticalStats. Changing
     * one of those values changes the critical list too, because the method reads the same fields.
     */
    @StatName
    public static final String FIRST_AFTERCALL = "first_aftercall";
    @StatName
    public static final String FIRST_OVERLAY_PERMISSION_ACCEPT = "first_overlay_permission_accept";
    /**
     * FIRST_OVERLAY_PERMISSION_SHOWN is not in getCriticalStats, although
     * FIRST_OVERLAY_PERMISSION_ACCEPT just above it is. The shown and accepted values therefore
     * fall on opposite sides of that split.
     */
    @StatName
    public static final String FIRST_OVERLAY_PERMISSION_SHOWN = "first_overlay_permission_shown";
    @StatName
    public static final String FIRST_SDK_START_CALL = "first_sdk_start_call";
    @StatName
    public static final String FIRST_TIME_CALL = "first_time_call";
    /**
     * The first_time_dialogue_ values cover four clicks plus first_time_dialogue_ignored. None of
     * them is in the critical subset, unlike FIRST_TIME_CALL and FIRST_TIME_PHONE_CALL beside
     * them.
     */
    @StatName
    public static final String FIRST_TIME_DIALOGUE_CLICK_EULA = "first_time_dialogue_click_eula";
    @StatName
    public static final String FIRST_TIME_DIALOGUE_CLICK_OK = "first_time_dialogue_click_ok";
    @StatName
    public static final String FIRST_TIME_DIALOGUE_CLICK_PRIVACY_POLICY = "first_time_dialogue_click_privacy_policy";
    @StatName
    public static final String FIRST_TIME_DIALOGUE_CLICK_SETTINGS = "first_time_dialogue_click_settings";
    @StatName
    public static final String FIRST_TIME_DIALOGUE_IGNORED = "first_time_dialogue_ignored";
    @StatName
    public static final String FIRST_TIME_PHONE_CALL = "first_time_phone_call";
    /**
     * INITIAL_WATERFALL_FIRST_AD_REQUEST_AC sits here because of sort order, far from
     * WATERFALL_FIRST_AD_REQUEST_AC. The two values differ only by the initial_ prefix, so
     * endsWith("waterfall_first_ad_request_ac") matches both.
     */
    @StatName
    public static final String INITIAL_WATERFALL_FIRST_AD_REQUEST_AC = "initial_waterfall_first_ad_request_ac";
    /**
     * The live_news_card_ad_ values end in started, while the weather_card_ad_ ones use
     * started_loading. Code that handles both families must list each spelling.
     */
    @StatName
    public static final String LIVE_NEWS_CARD_AD_CLICKED = "live_news_card_ad_clicked";
    @StatName
    public static final String LIVE_NEWS_CARD_AD_LOADED = "live_news_card_ad_loaded";
    @StatName
    public static final String LIVE_NEWS_CARD_AD_SHOWN = "live_news_card_ad_shown";
    @StatName
    public static final String LIVE_NEWS_CARD_AD_STARTED = "live_news_card_ad_started";
    @StatName
    public static final String LIVE_NEWS_CARD_CLICKED = "live_news_card_clicked";
    @StatName
    public static final String LIVE_NEWS_CARD_SHOWN = "live_news_card_shown";
    @StatName
    public static final String LIVE_NEWS_CHIP_CLICKED = "live_news_chip_clicked";
    @StatName
    public static final String LIVE_NEWS_LIST_CLICKED = "live_news_list_clicked";
    @StatName
    public static final String LIVE_NEWS_MORE_CLICKED = "live_news_more_clicked";
    @StatName
    public static final String MRECT_OVERLAY_CLICKED = "mrect_overlay_clicked";
    /**
     * NL_EC's value is upper case and the same text as the field name, unlike its lowercase
     * neighbours. It is also the last entry in getCriticalStats.
     */
    @StatName
    public static final String NL_EC = "NL_EC";
    /**
     * noshow is a prefix of the five noshow_ reasons that follow. A prefix check on noshow
     * therefore matches all six constants, while equals picks out one.
     */
    @StatName
    public static final String NOSHOW = "noshow";
    @StatName
    public static final String NOSHOW_BLOCKED = "noshow_blocked";
    @StatName
    public static final String NOSHOW_EMERGENCY = "noshow_emergency";
    @StatName
    public static final String NOSHOW_NOACTIVATION = "noshow_noactivation";
    @StatName
    public static final String NOSHOW_NOACTIVITY = "noshow_noactivity";
    @StatName
    public static final String NOSHOW_SETTINGS = "noshow_settings";
    @StatName
    public static final String NOTIFICATION_CLICKED_FIREBASE = "notification_clicked_firebase";
    /**
     * Five optin_permission_ values ending in _accepted_first go into getCriticalStats.
     * OPTIN_SHOWN_FIRST does not, even though it shares the _first ending.
     */
    @StatName
    public static final String OPTIN_PERMISSION_CALLLOG_ACCEPTED_FIRST = "optin_permission_calllog_accepted_first";
    @StatName
    public static final String OPTIN_PERMISSION_CONTACTS_ACCEPTED_FIRST = "optin_permission_contacts_accepted_first";
    @StatName
    public static final String OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST = "optin_permission_location_accepted_first";
    @StatName
    public static final String OPTIN_PERMISSION_OVERLAY_ACCEPTED_FIRST = "optin_permission_overlay_accepted_first";
    @StatName
    public static final String OPTIN_PERMISSION_PHONE_ACCEPTED_FIRST = "optin_permission_phone_accepted_first";
    @StatName
    public static final String OPTIN_SHOWN_FIRST = "optin_shown_first";
    @StatName
    public static final String OVERLAY_ACCEPTED_FIREBASE = "overlay_accepted_firebase";
    /**
     * The outcomes accept, deny and neverask each have a _campaign twin, six literals in all. Each
     * plain value is a prefix of its twin, for example overlay_permission_deny of
     * overlay_permission_deny_campaign.
     */
    @StatName
    public static final String OVERLAY_PERMISSION_ACCEPT = "overlay_permission_accept";
    @StatName
    public static final String OVERLAY_PERMISSION_ACCEPT_CAMPAIGN = "overlay_permission_accept_campaign";
    @StatName
    public static final String OVERLAY_PERMISSION_DENY = "overlay_permission_deny";
    @StatName
    public static final String OVERLAY_PERMISSION_DENY_CAMPAIGN = "overlay_permission_deny_campaign";
    @StatName
    public static final String OVERLAY_PERMISSION_NEVERASK = "overlay_permission_neverask";
    @StatName
    public static final String OVERLAY_PERMISSION_NEVERASK_CAMPAIGN = "overlay_permission_neverask_campaign";
    /**
     * These notification values also begin with overlay_permission_, so
     * startsWith("overlay_permission_") matches them as well as the accept, deny and neverask
     * values above.
     */
    @StatName
    public static final String OVERLAY_PERMISSION_NOTIFICATION_AFTERCALL_SHOWN = "overlay_permission_notification_aftercall_shown";
    @StatName
    public static final String OVERLAY_PERMISSION_NOTIFICATION_CLICKED_FIRST = "overlay_permission_notification_clicked_first";
    @StatName
    public static final String OVERLAY_PERMISSION_NOTIFICATION_OVERLAY_ACCEPTED_FIRST = "overlay_permission_notification_overlay_accepted_first";
    @StatName
    public static final String OVERLAY_PERMISSION_NOTIFICATION_OVERLAY_SHOWN_FIRST = "overlay_permission_notification_overlay_shown_first";
    @StatName
    public static final String OVERLAY_PERMISSION_NOTIFICATION_SHOWN_FIRST = "overlay_permission_notification_shown_first";
    /**
     * PERMISSIONS_GRANTED_BY_DEFAULT uses the plural permissions_. After the shared text
     * "permission" it has s rather than an underscore, so it does not start with the permission_
     * of the six app-settings values below.
     */
    @StatName
    public static final String PERMISSIONS_GRANTED_BY_DEFAULT = "permissions_granted_by_default";
    @StatName
    public static final String PERMISSION_CONTACTS_CLICK_GO_TO_APP_SETTINGS = "permission_contacts_click_go_to_app_settings";
    @StatName
    public static final String PERMISSION_CONTACTS_ENABLED_IN_APP_SETTINGS = "permission_contacts_enabled_in_app_settings";
    @StatName
    public static final String PERMISSION_LOCATION_CLICK_GO_TO_APP_SETTINGS = "permission_location_click_go_to_app_settings";
    @StatName
    public static final String PERMISSION_LOCATION_ENABLED_IN_APP_SETTINGS = "permission_location_enabled_in_app_settings";
    @StatName
    public static final String PERMISSION_PHONE_CLICK_GO_TO_APP_SETTINGS = "permission_phone_click_go_to_app_settings";
    @StatName
    public static final String PERMISSION_PHONE_ENABLED_IN_APP_SETTINGS = "permission_phone_enabled_in_app_settings";
    @StatName
    public static final String PHONE_CALLS = "phone_calls";
    /**
     * The four ps_ values end in a trailing underscore, for example ps_ringing_, which no other
     * value here does. That last character is part of the stored text and must be kept when
     * editing them.
     */
    @StatName
    public static final String PS_DONT_START_ACTIVITY_ = "ps_dont_start_activity_";
    @StatName
    public static final String PS_IDLE_END_ = "ps_idle_end_";
    @StatName
    public static final String PS_RINGING_ = "ps_ringing_";
    @StatName
    public static final String PS_START_ACTIVITY_ = "ps_start_activity_";
    /**
     * SDK_FIRST_HANDSHAKE is in the critical subset and SDK_INIT_CALL is not.
     */
    @StatName
    public static final String SDK_FIRST_HANDSHAKE = "sdk_first_handshake";
    @StatName
    public static final String SDK_INIT_CALL = "sdk_init_call";
    @StatName
    public static final String SERVICE_SCHEDULER_NULL = "service_scheduler_null";
    @StatName
    public static final String SERVICE_SCHEDULING_FAILED = "service_scheduling_failed";
    @StatName
    public static final String SERVICE_START_ERROR = "service_start_error";
    /**
     * Each toggle has separate _on and _off values: completedcall, missedcall, noanswer,
     * realtimecaller, showforcontacts, showtutorials, unknowncaller and uselocation. There is no
     * base constant to append on or off to, so the caller picks the constant that matches the new
     * state.
     */
    @StatName
    public static final String SETTINGS_CLICK_COMPLETEDCALL_OFF = "settings_click_completedcall_off";
    @StatName
    public static final String SETTINGS_CLICK_COMPLETEDCALL_ON = "settings_click_completedcall_on";
    @StatName
    public static final String SETTINGS_CLICK_MISSEDCALL_OFF = "settings_click_missedcall_off";
    @StatName
    public static final String SETTINGS_CLICK_MISSEDCALL_ON = "settings_click_missedcall_on";
    @StatName
    public static final String SETTINGS_CLICK_NOANSWER_OFF = "settings_click_noanswer_off";
    @StatName
    public static final String SETTINGS_CLICK_NOANSWER_ON = "settings_click_noanswer_on";
    /**
     * Each permission has three settings answers: accept, deny and never_ask_again.
     * never_ask_again uses underscores here, while the aftercall_ and wic_ SMS values spell
     * neveraskagain and the overlay values spell neverask. The same outcome therefore has three
     * different spellings across groups.
     */
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_CONTACTS_ACCEPT = "settings_click_permission_contacts_accept";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_CONTACTS_DENY = "settings_click_permission_contacts_deny";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_CONTACTS_NEVER_ASK_AGAIN = "settings_click_permission_contacts_never_ask_again";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_LOCATION_ACCEPT = "settings_click_permission_location_accept";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_LOCATION_DENY = "settings_click_permission_location_deny";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_LOCATION_NEVER_ASK_AGAIN = "settings_click_permission_location_never_ask_again";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_PHONE_ACCEPT = "settings_click_permission_phone_accept";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_PHONE_DENY = "settings_click_permission_phone_deny";
    @StatName
    public static final String SETTINGS_CLICK_PERMISSION_PHONE_NEVER_ASK_AGAIN = "settings_click_permission_phone_never_ask_again";
    @StatName
    public static final String SETTINGS_CLICK_READTERMS = "settings_click_readterms";
    @StatName
    public static final String SETTINGS_CLICK_REALTIMECALLER_OFF = "settings_click_realtimecaller_off";
    @StatName
    public static final String SETTINGS_CLICK_REALTIMECALLER_ON = "settings_click_realtimecaller_on";
    @StatName
    public static final String SETTINGS_CLICK_SHOWFORCONTACTS_OFF = "settings_click_showforcontacts_off";
    @StatName
    public static final String SETTINGS_CLICK_SHOWFORCONTACTS_ON = "settings_click_showforcontacts_on";
    @StatName
    public static final String SETTINGS_CLICK_SHOWTUTORIALS_OFF = "settings_click_showtutorials_off";
    @StatName
    public static final String SETTINGS_CLICK_SHOWTUTORIALS_ON = "settings_click_showtutorials_on";
    @StatName
    public static final String SETTINGS_CLICK_UNKNOWNCALLER_OFF = "settings_click_unknowncaller_off";
    @StatName
    public static final String SETTINGS_CLICK_UNKNOWNCALLER_ON = "settings_click_unknowncaller_on";
    @StatName
    public static final String SETTINGS_CLICK_USELOCATION_OFF = "settings_click_uselocation_off";
    @StatName
    public static final String SETTINGS_CLICK_USELOCATION_ON = "settings_click_uselocation_on";
    @StatName
    public static final String SETTINGS_OPT_OUT = "settings_opt_out";
    @StatName
    public static final String UPDATE_OPTIN_ACCEPTED = "update_optin_accepted";
    @StatName
    public static final String UPDATE_OPTIN_ACCEPTED_ON_FIRST_SHOW = "update_optin_accepted_on_first_show";
    @StatName
    public static final String UPDATE_OPTIN_PRESSED_BACK = "update_optin_pressed_back";
    @StatName
    public static final String UPDATE_OPTIN_PRESSED_DONT_ASK_AGAIN = "update_optin_pressed_dont_ask_again";
    @StatName
    public static final String UPDATE_OPTIN_PRESSED_LATER = "update_optin_pressed_later";
    /**
     * update_optin_shown is a prefix of the four update_optin_shown_ variants after it. Of all
     * five, only UPDATE_OPTIN_SHOWN_FIRST_TIME is read by getCriticalStats.
     */
    @StatName
    public static final String UPDATE_OPTIN_SHOWN = "update_optin_shown";
    @StatName
    public static final String UPDATE_OPTIN_SHOWN_FIRST_TIME = "update_optin_shown_first_time";
    @StatName
    public static final String UPDATE_OPTIN_SHOWN_FROM_NOTIFICATIONS = "update_optin_shown_from_notifications";
    @StatName
    public static final String UPDATE_OPTIN_SHOWN_IN_AFTERCALL = "update_optin_shown_in_aftercall";
    @StatName
    public static final String UPDATE_OPTIN_SHOWN_ON_APP_OPEN = "update_optin_shown_on_app_open";
    /**
     * USER_CAMPAIGN and USER_ORGANIC are separate literals with no shared constant for the user_
     * prefix, and USER_CONSENT_REVOKED_BY_USER sorts between them.
     */
    @StatName
    public static final String USER_CAMPAIGN = "user_campaign";
    @StatName
    public static final String USER_CONSENT_REVOKED_BY_USER = "user_consent_revoked_by_user";
    @StatName
    public static final String USER_ORGANIC = "user_organic";
    @StatName
    public static final String UTAH_STATE_LEGISLATION_SETTINGS_DISABLED = "utah_state_legislation_settings_disabled";
    @StatName
    public static final String UTAH_STATE_LEGISLATION_SETTINGS_OPENED = "utah_state_legislation_settings_opened";
    @StatName
    public static final String UTAH_STATE_LEGISLATION_SETTINGS_SHOWN = "utah_state_legislation_settings_shown";
    @StatName
    public static final String VIRGINIA_STATE_LEGISLATION_SETTINGS_DISABLED = "virginia_state_legislation_settings_disabled";
    @StatName
    public static final String VIRGINIA_STATE_LEGISLATION_SETTINGS_OPENED = "virginia_state_legislation_settings_opened";
    @StatName
    public static final String VIRGINIA_STATE_LEGISLATION_SETTINGS_SHOWN = "virginia_state_legislation_settings_shown";
    /**
     * The waterfall_ values spell no fill two ways. waterfall_nofill_error and the has_connection
     * pair use nofill, while WATERFALL_NO_FILL uses no_fill. These are different strings, so
     * matching one never matches the other.
     */
    @StatName
    public static final String WATERFALL_DESTROYED = "waterfall_destroyed";
    @StatName
    public static final String WATERFALL_ERROR_END_OF_LIST = "waterfall_error_end_of_list";
    @StatName
    public static final String WATERFALL_ERROR_NO_LIST = "waterfall_error_no_list";
    @StatName
    public static final String WATERFALL_ERROR_PROVIDER_LOAD_INVALID = "waterfall_error_provider_load_invalid";
    @StatName
    public static final String WATERFALL_ERROR_PROVIDER_NOT_VALID = "waterfall_error_provider_not_valid";
    @StatName
    public static final String WATERFALL_FILL = "waterfall_fill";
    /**
     * waterfall_first_ad_request is a prefix of waterfall_first_ad_request_ac, so only equals
     * separates them.
     */
    @StatName
    public static final String WATERFALL_FIRST_AD_REQUEST = "waterfall_first_ad_request";
    @StatName
    public static final String WATERFALL_FIRST_AD_REQUEST_AC = "waterfall_first_ad_request_ac";
    @StatName
    public static final String WATERFALL_NOFILL_ERROR = "waterfall_nofill_error";
    @StatName
    public static final String WATERFALL_NOFILL_HAS_CONNECTION = "waterfall_nofill_has_connection";
    @StatName
    public static final String WATERFALL_NOFILL_HAS_NO_CONNECTION = "waterfall_nofill_has_no_connection";
    @StatName
    public static final String WATERFALL_NO_FILL = "waterfall_no_fill";
    /**
     * The WB_User_ values keep mixed case, with WB and EULA in capitals, as in
     * WB_User_EULA_Ignored. Written in lowercase they would be different strings.
     */
    @StatName
    public static final String WB_USER_ACTIVATED_SILENTLY = "WB_User_Activated_Silently";
    @StatName
    public static final String WB_USER_EULA_ACCEPTED = "WB_User_EULA_Accepted";
    @StatName
    public static final String WB_USER_EULA_IGNORED = "WB_User_EULA_Ignored";
    /**
     * The weather_card_options_ clicks are named with ordinal words (first, second, third) rather
     * than indexes. A fourth option would need a new literal, not a computed name.
     */
    @StatName
    public static final String WEATHER_CARD_AD_CLICKED = "weather_card_ad_clicked";
    @StatName
    public static final String WEATHER_CARD_AD_LOADED = "weather_card_ad_loaded";
    @StatName
    public static final String WEATHER_CARD_AD_SHOWN = "weather_card_ad_shown";
    @StatName
    public static final String WEATHER_CARD_AD_STARTED_LOADING = "weather_card_ad_started_loading";
    @StatName
    public static final String WEATHER_CARD_BOTTOMSHEET_SCROLLED_BOTTOM = "weather_card_bottomsheet_scrolled_bottom";
    @StatName
    public static final String WEATHER_CARD_OPTIONS_CLICKED = "weather_card_options_clicked";
    @StatName
    public static final String WEATHER_CARD_OPTIONS_FIRST_OPTION_CLICKED = "weather_card_options_first_option_clicked";
    @StatName
    public static final String WEATHER_CARD_OPTIONS_SECOND_OPTION_CLICKED = "weather_card_options_second_option_clicked";
    @StatName
    public static final String WEATHER_CARD_OPTIONS_THIRD_OPTION_CLICKED = "weather_card_options_third_option_clicked";
    @StatName
    public static final String WEATHER_CARD_PERMISSION_ENABLE_CLICKED = "weather_card_permission_enable_clicked";
    @StatName
    public static final String WEATHER_CARD_PERMISSION_GRANTED = "weather_card_permission_granted";
    @StatName
    public static final String WEATHER_CARD_PERMISSION_REQUESTED = "weather_card_permission_requested";
    /**
     * The wic_ values use single letters a, c and d as written. wic_c_ and wic_d_ each have four
     * parallel values (search, search_shown, shown, sms_send), while wic_a_ has two search values
     * and shown.
     */
    @StatName
    public static final String WIC_APP_ICON_LOAD_ERROR = "wic_app_icon_load_error";
    @StatName
    public static final String WIC_A_SEARCH_DURING_CALL = "wic_a_search_during_call";
    @StatName
    public static final String WIC_A_SEARCH_DURING_RING = "wic_a_search_during_ring";
    @StatName
    public static final String WIC_A_SHOWN = "wic_a_shown";
    @StatName
    public static final String WIC_CLICK_CALENDAR = "wic_click_calendar";
    @StatName
    public static final String WIC_CLICK_CANTTALKRIGHTNOW = "wic_click_canttalkrightnow";
    @StatName
    public static final String WIC_CLICK_MOVE = "wic_click_move";
    @StatName
    public static final String WIC_CLICK_NATIVE = "wic_click_native";
    @StatName
    public static final String WIC_CLICK_SILENT = "wic_click_silent";
    @StatName
    public static final String WIC_CLICK_SMS = "wic_click_sms";
    @StatName
    public static final String WIC_CLICK_SMSCALLLATER = "wic_click_smscalllater";
    @StatName
    public static final String WIC_CLICK_SMSCUSTOMIZE = "wic_click_smscustomize";
    @StatName
    public static final String WIC_CLICK_SMSONMYWAY = "wic_click_smsonmyway";
    @StatName
    public static final String WIC_C_SEARCH = "wic_c_search";
    @StatName
    public static final String WIC_C_SEARCH_SHOWN = "wic_c_search_shown";
    @StatName
    public static final String WIC_C_SHOWN = "wic_c_shown";
    @StatName
    public static final String WIC_C_SMS_SEND = "wic_c_sms_send";
    @StatName
    public static final String WIC_DISMISS = "wic_dismiss";
    @StatName
    public static final String WIC_D_SEARCH = "wic_d_search";
    @StatName
    public static final String WIC_D_SEARCH_SHOWN = "wic_d_search_shown";
    @StatName
    public static final String WIC_D_SHOWN = "wic_d_shown";
    @StatName
    public static final String WIC_D_SMS_SEND = "wic_d_sms_send";
    @StatName
    public static final String WIC_MUTE_MICROPHONE = "wic_mute_microphone";
    @StatName
    public static final String WIC_SEARCH_TYPING = "wic_search_typing";
    @StatName
    public static final String WIC_SMS_PERMISSION_ACCEPT = "wic_sms_permission_accept";
    @StatName
    public static final String WIC_SMS_PERMISSION_DENY = "wic_sms_permission_deny";
    @StatName
    public static final String WIC_SMS_PERMISSION_NEVERASKAGAIN = "wic_sms_permission_neveraskagain";
    /**
     * From here to the end, fields are added outside the sorted order kept above.
     * OPTIN_SCREEN_CONSENT_SHOWN_FIRST and the OPTIN_CTA_ values would otherwise sit among the
     * other optin_ constants. All five are read by getCriticalStats.
     */
    @StatName
    public static final String OPTIN_SCREEN_CONSENT_SHOWN_FIRST = "optin_screen_consent_shown_first";
    @StatName
    public static final String OPTIN_CTA_LOCATION_FIRST = "optin_cta_location_first";
    @StatName
    public static final String OPTIN_CTA_CONSENT_FIRST = "optin_cta_consent_first";
    @StatName
    public static final String OPTIN_CTA_OVERLAY_FIRST = "optin_cta_overlay_first";
    @StatName
    public static final String OPTIN_CTA_CHINESE_FIRST = "optin_cta_chinese_first";
    /**
     * These six user-count values are mixed case with no underscores, as in MonthlyActiveUsersOld.
     * Only ActiveUsers, MonthlyActiveUsers and ActiveUsersOld are read by getCriticalStats.
     * InactiveUsers, MonthlyInactiveUsers and MonthlyActiveUsersOld stay outside it.
     */
    @StatName
    public static final String ACTIVEUSERS = "ActiveUsers";
    @StatName
    public static final String INACTIVEUSERS = "InactiveUsers";
    @StatName
    public static final String MONTHLYACTIVEUSERS = "MonthlyActiveUsers";
    @StatName
    public static final String MONTHLYINACTIVEUSERS = "MonthlyInactiveUsers";
    @StatName
    public static final String MONTHLYACTIVEUSERSOLD = "MonthlyActiveUsersOld";
    @StatName
    public static final String ACTIVEUSERSOLD = "ActiveUsersOld";

    // Marks constants that name a stat event.
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatName {

    }

    /**
     * Builds a new list on every call and fills it, in a fixed order, with 28 of the constants
     * above, each added once. Nothing is cached or shared, so a caller may add to, remove from or
     * sort the result without affecting later calls. The return type is a raw ArrayList, so get
     * returns Object and a caller must cast it to String. The list holds only the String constants
     * added below.
     */
    public static ArrayList getCriticalStats() {
        // The list is local and stays inside this call until it is returned, so no other code can
        // see it while it is being filled.
        ArrayList criticalStats = new ArrayList<>();
        // Entries are added one at a time, and a caller iterating the result sees them in this
        // order. ArrayList.contains compares with equals, so a lookup must use the exact value,
        // such as first_overlay_permission_accept, not the field name.
        criticalStats.add(AutoGenStats.FIRST_OVERLAY_PERMISSION_ACCEPT);
        criticalStats.add(AutoGenStats.SDK_FIRST_HANDSHAKE);
        criticalStats.add(AutoGenStats.FIRST_SDK_START_CALL);
        criticalStats.add(AutoGenStats.FIRST_AFTERCALL);
        // Each AdShown and ActivityFill value is listed together with its _ac and _weather
        // variants. A new variant constant would need its own add here to count as critical.
        criticalStats.add(AutoGenStats.ADSHOWN);
        criticalStats.add(AutoGenStats.ADSHOWN_AC);
        criticalStats.add(AutoGenStats.ADSHOWN_WEATHER);
        criticalStats.add(AutoGenStats.ACTIVITYFILL);
        criticalStats.add(AutoGenStats.ACTIVITYFILLOLD);
        criticalStats.add(AutoGenStats.ACTIVITYFILL_AC);
        criticalStats.add(AutoGenStats.ACTIVITYFILL_WEATHER);
        // Only the first-time variant of update_optin_shown is added. UPDATE_OPTIN_SHOWN and its
        // other variants are left out.
        criticalStats.add(AutoGenStats.UPDATE_OPTIN_SHOWN_FIRST_TIME);
        criticalStats.add(AutoGenStats.FIRST_TIME_PHONE_CALL);
        criticalStats.add(AutoGenStats.FIRST_TIME_CALL);
        // The optin_ permission and call-to-action values are interleaved rather than grouped by
        // kind. Order does not affect contains, but it does affect index access: get(17) returns
        // optin_cta_location_first.
        criticalStats.add(AutoGenStats.OPTIN_PERMISSION_PHONE_ACCEPTED_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_PERMISSION_CALLLOG_ACCEPTED_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_PERMISSION_CONTACTS_ACCEPTED_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_CTA_LOCATION_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_PERMISSION_LOCATION_ACCEPTED_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_CTA_CONSENT_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_SCREEN_CONSENT_SHOWN_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_CTA_OVERLAY_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_CTA_CHINESE_FIRST);
        criticalStats.add(AutoGenStats.OPTIN_PERMISSION_OVERLAY_ACCEPTED_FIRST);
        // Mixed-case values such as ActiveUsers are added exactly as written, so a lowercase
        // string such as activeusers would not be found by contains in this list.
        criticalStats.add(AutoGenStats.ACTIVEUSERS);
        criticalStats.add(AutoGenStats.MONTHLYACTIVEUSERS);
        criticalStats.add(AutoGenStats.ACTIVEUSERSOLD);
        // NL_EC is the last entry, at index 27, which makes size() return 28.
        criticalStats.add(AutoGenStats.NL_EC);

        // The list is returned to the caller and no reference to it is kept here, so there is no
        // shared copy to update or invalidate.
        return criticalStats;
    }
}
