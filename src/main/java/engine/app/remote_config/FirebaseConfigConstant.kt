/*
 * Holds Remote Config parameter keys, each paired with a _VALUE default. They cover the splash
 * icon, banner and full-screen ad unit IDs in high, mid and all tiers, the dashboard view type and
 * the banner refresh time. FirebaseConfig registers the dashboard pair as a default.
 */
package engine.app.remote_config

/**
 * Every member is a var, so callers can reassign a key or default at runtime, and FirebaseConfig
 * reads DASHBOARD_VIEW_TYPE again on each lookup.
 */
object FirebaseConfigConstant {
    var SPLASH_APP_ICON = "splash_app_icon"
    var SPLASH_APP_ICON_DEFAULT_VALUE = "http://assets.example//engine//assets//admin//gameads//vIInqw8GdwEiQASZ4AaGpRmq3AdSZCaT.png"

    var BANNER_ADS_UNIT_HIGH = "banner_ads_unit_id_high"
    var BANNER_ADS_UNIT_HIGH_VALUE = "YOUR_BANNER_AD_UNIT_ID"

    var BANNER_ADS_UNIT_MID = "banner_ads_unit_id_mid"
    var BANNER_ADS_UNIT_MID_VALUE = "YOUR_BANNER_AD_UNIT_ID"

    var BANNER_ADS_UNIT_ALL = "banner_ads_unit_id_all"
    var BANNER_ADS_UNIT_ALL_VALUE = "YOUR_BANNER_AD_UNIT_ID"

    var FULL_ADS_UNIT_HIGH = "full_ads_unit_id_high"
    var FULL_ADS_UNIT_HIGH_VALUE = "YOUR_FULL_AD_UNIT_ID"

    var FULL_ADS_UNIT_MID = "full_ads_unit_id_mid"
    var FULL_ADS_UNIT_MID_VALUE = "YOUR_FULL_AD_UNIT_ID"

    var FULL_ADS_UNIT_ALL = "full_ads_unit_id_all"
    var FULL_ADS_UNIT_ALL_VALUE = "YOUR_FULL_AD_UNIT_ID"

    var DASHBOARD_VIEW_TYPE = "dashboard_view_type"
    var DASHBOARD_VIEW_TYPE_VALUE = "1"

    var BANNER_ADS_REFRESH_TIME = "banner_ads_refresh_time"
    var BANNER_ADS_REFRESH_TIME_VALUE = "2"

}
